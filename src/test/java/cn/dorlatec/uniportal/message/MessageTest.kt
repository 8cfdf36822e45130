/*
 * Robolectric tests drive the app's messaging screens, signed in as zhangsan (code 1001), against
 * the IM socket server and the HTTP API, while Peer objects act as lisi (1002) on sockets of their
 * own to send messages and collect pushes. Each test works through the views themselves, clicking
 * rows, buttons and dialogs, and then polls with waitUntil until the socket, the session database
 * or an adapter has caught up. Peers made through lisi() are kept in a list so closePeers can
 * close their sockets after every test. RecordingShadow replaces MediaRecorder.stop for the voice
 * test so that an uploadable recording file exists.
 */
package cn.dorlatec.uniportal.message

import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.view.*
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import cn.dorlatec.uniportal.*
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.bean.*
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.im.*
import cn.dorlatec.uniportal.common.widget.TitleBar
import cn.dorlatec.uniportal.message.api.messageApi
import cn.dorlatec.uniportal.message.ui.chat.ChatActivity
import cn.dorlatec.uniportal.message.ui.group.detail.GroupDetailActivity
import cn.dorlatec.uniportal.message.ui.sys.SysActivity
import cn.dorlatec.uniportal.message.widget.ChatInputView
import cn.dorlatec.uniportal.mine.api.mineApi
import cn.dorlatec.uniportal.mine.ui.bridge.BridgeActivity
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.*
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.ImageViewerPopupView
import io.dcloud.feature.sdk.DCUniMPSDK
import io.socket.client.*
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import uniportal.server.Server

/** A second IM client logged in as [account]: acks and keeps what is pushed to it. */
class Peer(account: String, private val code: String) {
    /**
     * Every chat push received, in arrival order; a copy-on-write list because the socket's event
     * thread appends to it while the test thread searches it in got.
     */
    private val all = CopyOnWriteArrayList<JSONObject>()
    /**
     * Set by the authenticated handler on the socket's thread and polled by the wait in init.
     */
    private var authed = false
    /**
     * forceNew gives each Peer its own connection instead of a manager shared with other sockets
     * on the same URL; only the websocket transport is used, on the server's own path.
     */
    val socket: Socket = IO.socket(Constants.IM_SOCKET_IP, IO.Options().apply {
        transports = arrayOf("websocket"); path = "/im-tool/socket.io"; forceNew = true
    })

    /**
     * The token is fetched before connecting because the connect handler sends it, and all
     * handlers are registered before connect so that neither the connect event nor the
     * authentication reply can arrive unheard.
     */
    init {
        val token = token(account)
        socket.on("authenticated") { authed = true }
        // The server expects each chat push to be acknowledged: its last argument is the Ack,
        // called back with the message itself.
        socket.on("chat") { all.add(it[0] as JSONObject); (it.last() as Ack).call(it[0]) }
        // The employee code, not the login account, is the username for socket authentication,
        // paired with the access token from the HTTP login.
        socket.on(Socket.EVENT_CONNECT) { socket.emit("authentication", JSONObject().put("username", code).put("token", token)) }
        socket.connect()
        // The constructor blocks until the server accepts the token, so a returned Peer can send
        // at once.
        waitUntil("$account authenticated") { authed }
    }

    /**
     * Emits one text message from this peer and blocks until the server acknowledges it; chatType
     * "group" with a group id as to sends it to a group instead.
     */
    fun send(to: String, text: String, chatType: String = "chat") {
        var acked = false
        // extend goes out as a string holding an empty JSON object, not as a nested object.
        socket.emit("chat", JSONObject().put("chatType", chatType).put("content", text).put("messageType", "txt")
            .put("fromUser", code).put("toUser", to).put("appId", Constants.IM_APP_ID).put("extend", "{}"), Ack { acked = true })
        // Waiting for the ack keeps later test steps after the moment the server has taken the
        // message.
        waitUntil("ack") { acked }
    }

    /** The last message pushed to him with [key] = [value], once there is one. */
    fun got(key: String, value: String): JSONObject {
        // Polls because pushes arrive asynchronously; with several matches the newest wins, so
        // after two audio pushes got("messageType", "audio") gives the second.
        waitUntil(value) { all.any { it.optString(key) == value } }
        return all.last { it.optString(key) == value }
    }
}

/**
 * Logs in through the HTTP API with the fixed test password, blocking the caller; data!! throws
 * when the reply has no data, so a refused login fails the test right there.
 */
fun token(account: String) =
    runBlocking { mineApi.login(BizContent(body = hashMapOf("account" to account, "password" to "123456"))).data!!.access_token }

/** Robolectric's recorder writes nothing; this one leaves a recording in the output file. */
@Implements(MediaRecorder::class)
class RecordingShadow : ShadowMediaRecorder() {
    /**
     * outputPath is the file the app gave the recorder; 2048 random bytes leave a non-empty clip
     * whose uploaded size the voice test checks.
     */
    @Implementation
    override fun stop() = File(outputPath).writeBytes(Random.nextBytes(2048))
}

@RunWith(RobolectricTestRunner::class)
class MessageTest {
    /**
     * Every Peer made during the current test, so its socket can be closed afterwards.
     */
    private val peers = mutableListOf<Peer>()

    /**
     * JUnit runs this after each test, passed or failed, closing the sockets of all peers made in
     * it.
     */
    @After
    fun closePeers() = peers.forEach { it.socket.close() }

    /**
     * Each call opens a new connection as lisi (code 1002) and registers it for closing.
     */
    private fun lisi() = Peer("lisi", "1002").also { peers += it }
    /**
     * Appends the nanosecond clock modulo one million, so "你好" may become "你好482913"; with no zero
     * padding the suffix can be shorter than six digits, and texts from different runs are
     * unlikely to match.
     */
    private fun unique(s: String) = s + System.nanoTime() % 1000000
    /**
     * Reads a session straight from user 1001's session database, blocking, so tests check what
     * the app stored rather than what it shows.
     */
    private fun session(id: String) = runBlocking { SessionDatabase.getDatabase(getApplication(), "1001").sessionDao().querySessionById(id) }

    /** Logs in; lisi, once the app's socket is authenticated (his message reached it). */
    private fun online(): Peer {
        login()
        val lisi = lisi()
        val probe = unique("在线")
        lisi.send("1001", probe)
        // lisi's probe becoming the stored lastMsg proves the app's own socket is authenticated
        // and receiving, so what follows doesn't race the app's login.
        waitUntil("online") { session("1002")?.lastMsg == probe }
        return lisi
    }

    /**
     * Logs in, switches MainActivity to the messages tab and returns the activity together with
     * the session list inside the tab's fragment.
     */
    private fun messageTab(): Pair<MainActivity, RecyclerView> {
        val main = login()
        main.findViewById<View>(R.id.messageFragment).performClick()
        return main to main.supportFragmentManager.fragments.first { it is MessageFragment }.requireView().findViewById(R.id.rv)
    }

    /**
     * Extras come as flat key, value pairs: chunked(2) turns "emplCode", "1002", "emplName", "李四"
     * into two putExtra calls, and an odd count leaves a one-item chunk on which it[1] throws.
     */
    private fun open(cls: Class<out android.app.Activity>, vararg extras: String) = start(cls,
        Intent(getApplication(), cls).apply { extras.toList().chunked(2).forEach { putExtra(it[0], it[1]) } }).get()

    /**
     * Opens a chat screen directly by intent; type is "chat" with an employee code as id, or
     * "group" with a group id.
     */
    private fun chat(id: String, name: String, type: String) =
        open(ChatActivity::class.java, "emplCode", id, "emplName", name, "chatType", type) as ChatActivity

    /**
     * Only children currently laid out are searched, hence the scrollToPosition in the history
     * test; the first row whose texts include text wins.
     */
    private fun row(list: RecyclerView, text: String): View {
        waitUntil("row $text") { list.children.any { texts(it).contains(text) } }
        return list.children.first { texts(it).contains(text) }
    }

    /** The position of the last message with [content], once the history holds it. */
    private fun index(chat: ChatActivity, content: String): Int {
        // The chat adapter's models are PayloadBean messages; the last index is taken so a text
        // sent more than once resolves to its newest copy.
        val adapter = chat.findViewById<RecyclerView>(R.id.rv).adapter as BindingAdapter
        // models may be null until the history loads, so orEmpty keeps the poll from failing
        // before then.
        waitUntil(content) { adapter.models.orEmpty().any { (it as PayloadBean).content == content } }
        return adapter.models!!.indexOfLast { (it as PayloadBean).content == content }
    }

    /**
     * The view type is the row layout id, which tells the side: item_chat_text_left for received
     * text and item_chat_text_right for sent.
     */
    private fun layout(chat: ChatActivity, content: String) =
        chat.findViewById<RecyclerView>(R.id.rv).adapter!!.getItemViewType(index(chat, content))

    /**
     * Types into the chat input and taps send as a user would, so the screen's own empty-text and
     * connection checks run.
     */
    private fun send(chat: ChatActivity, text: String) {
        chat.findViewById<ChatInputView>(R.id.chat_input_view).getEtContent().setText(text)
        chat.findViewById<View>(R.id.btn_send).performClick()
    }

    @Test
    fun pushesBecomeUnreadSessionsWhoseRowOpensTheChatAndIsMarkedRead() {
        freshStart()
        val lisi = lisi()
        val offline = unique("离线")
        lisi.send("1001", offline) // zhangsan is offline: it comes at his next authentication
        val (main, list) = messageTab()
        row(list, offline)
        val text = unique("会诊")
        lisi.send("1001", text)
        val row = row(list, text)
        // Both the full name and the single character "四" must be among the row's texts.
        assertTrue(texts(row).containsAll(listOf("李四", "四")))
        // The row's first ImageView child must be showing after a new push.
        assertEquals(View.VISIBLE, (row as ViewGroup).children.first { it is ImageView }.visibility)
        // A missing badge counts as 0, so the wait ends only once the messages tab carries a badge
        // with a positive number.
        waitUntil("badge") { (main.findViewById<BottomNavigationView>(R.id.bottomNavView).getBadge(R.id.messageFragment)?.number ?: 0) > 0 }
        row.performClick()
        val chat = next(main, ChatActivity::class.java)
        waitUntil("history") { texts(chat.window.decorView).contains(text) }
        // After the chat opens, the stored session's unread is expected to be 1, the value this
        // test treats as read.
        waitUntil("read") { session("1002").unread == 1 }
        // a closed chat and a destroyed tab view take their listeners off the shared socket again
        val listeners = { MSocket.getSocketInstance().listeners("chat").size }
        // n counts chat listeners while both the chat screen and the tab view are alive.
        val n = listeners()
        // The lifecycle callbacks are driven by hand so the chat screen goes through pause, stop
        // and destroy in that order.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(chat); callActivityOnStop(chat); callActivityOnDestroy(chat) }
        val tab = main.supportFragmentManager.fragments.first { it is MessageFragment }
        main.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        // Destroying the chat and detaching the tab each take one listener off, leaving n - 2;
        // attaching the tab again puts exactly one back.
        assertEquals(n - 2, listeners())
        main.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        assertEquals(n - 1, listeners())
    }

    @Test
    fun historyShowsEachKindOfRowOnItsSide() {
        // These chats are expected to hold fixed seed messages in their server history.
        login()
        val chat = chat("1002", "李四", "chat")
        assertEquals(R.layout.item_chat_text_left, layout(chat, "张医生，明天的会诊改到下午两点。"))
        assertEquals(R.layout.item_chat_text_right, layout(chat, "好的，收到。"))
        val group = chat("g-cardio-0001", "心内科讨论组", "group")
        val seed = "本周三讨论3床的病例，请大家提前准备。"
        val list = group.findViewById<RecyclerView>(R.id.rv)
        // The seed may sit far up the group history, so it is scrolled into view before row looks
        // for it.
        list.scrollToPosition(index(group, seed))
        assertTrue(texts(row(list, seed)).contains("李四")) // the member's name
        assertEquals(R.layout.item_chat_text_left, layout(group, seed))
    }

    @Test
    fun sentTextReachesThePeerOrTheGroupAndTheirAnswersShowInTheOpenChat() {
        val lisi = online()
        val chat = chat("1002", "李四", "chat")
        val text = unique("你好")
        send(chat, text)
        // Blocks until lisi's own socket receives the text, proving it went through the server.
        lisi.got("content", text)
        assertEquals(R.layout.item_chat_text_right, layout(chat, text))
        // The sent text must also become the stored lastMsg of lisi's session.
        waitUntil("session saved") { session("1002")?.lastMsg == text }

        val group = chat("g-cardio-0001", "心内科讨论组", "group")
        send(group, text + "群")
        // A group message reaches lisi as a member, still addressed to the group id rather than to
        // him.
        assertEquals("g-cardio-0001", lisi.got("content", text + "群").getString("toUser"))
        lisi.send("g-cardio-0001", text + "答", "group")
        // lisi's group answer shows as a received row in the open group chat.
        assertEquals(R.layout.item_chat_text_left, layout(group, text + "答"))
    }

    @Test
    @Config(shadows = [RecordingShadow::class])
    fun picturesAndVoiceAreSentServedShownAndPlayed() {
        val lisi = online()
        val chat = chat("1002", "李四", "chat")
        val input = chat.findViewById<ChatInputView>(R.id.chat_input_view)
        input.findViewById<View>(R.id.iv_menu).performClick()
        // PictureSelector's own screen can't run here: play its part with the engines the chat gave it
        val selector = SelectorProviders.getInstance().selectorConfig
        val pic = File(chat.cacheDir, "pic.png")
        // 400 by 400 pixels need 160000 ints; random pixels defeat PNG's own compression, so the
        // engine's output can be shown to be smaller.
        pic.outputStream().use { Bitmap.createBitmap(IntArray(160000) { Random.nextInt() }, 400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { fileName = "pic.png" }
        // The engine reports through the callback; the path it gives becomes the media's
        // compressPath, the file later compared with what was served.
        selector.compressFileEngine.onStartCompress(chat, arrayListOf(Uri.fromFile(pic))) { _, path -> media.compressPath = path }
        waitUntil("compressed") { media.compressPath != null }
        assertTrue(File(media.compressPath).length() < pic.length())
        // Delivers the selection as the picker would, which makes the chat upload and send the
        // picture.
        selector.onResultCallListener.onResult(arrayListOf(media))
        val picUrl = lisi.got("messageType", "img").getString("fileRemotePath")
        // The bytes served at the pushed URL must equal the compressed file, not the original.
        assertArrayEquals(File(media.compressPath).readBytes(), URL(picUrl).readBytes())
        val list = chat.findViewById<RecyclerView>(R.id.rv)
        // A view by id in the last laid-out row, or null when there are no rows or that row lacks
        // it.
        val last = { id: Int -> list.children.lastOrNull()?.findViewById<View>(id) }
        waitUntil("picture row") { last(R.id.iv_pic) != null }
        last(R.id.iv_pic)!!.performClick()
        // The enlarged picture appears as an ImageViewerPopupView added to the activity's content
        // view.
        waitUntil("big picture") { chat.findViewById<ViewGroup>(android.R.id.content).children.any { it is ImageViewerPopupView } }

        // Granting microphone and storage permission on Robolectric's application shadow lets
        // recording start without a permission prompt.
        shadowOf(getApplication()).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)
        input.findViewById<View>(R.id.iv_voice).performClick()
        val speech = input.findViewById<View>(R.id.btn_speech)
        waitUntil("voice mode") { speech.isShown }
        // A press starts recording; the main looper's clock then moves two seconds before the
        // release, the duration the app reports.
        speech.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        speech.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val voice = lisi.got("messageType", "audio")
        assertEquals("2", voice.getString("duration")) // seconds held
        val voiceUrl = voice.getString("fileRemotePath")
        // 2048 bytes is what RecordingShadow.stop wrote, so the served file is that recording.
        assertEquals(2048, URL(voiceUrl).readBytes().size)
        // Registers the served URL with ShadowMediaPlayer as a 2000 ms clip that takes 500 ms to
        // prepare, so playback can start only after preparation.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voiceUrl), ShadowMediaPlayer.MediaInfo(2000, 500))
        waitUntil("voice row") { last(R.id.rl_doctor_voice) != null }
        last(R.id.rl_doctor_voice)!!.performClick()
        // Reads the state through Robolectric's shadow of the chat's MediaPlayer afresh on every
        // call.
        val player = { Shadow.extract<ShadowMediaPlayer>(chat.mediaPlayer).state }
        assertEquals("the tap does not wait for the source", ShadowMediaPlayer.State.PREPARING, player())
        waitUntil("playing") { player() == ShadowMediaPlayer.State.STARTED }
        // While playing, the row's voice icon holds an AnimationDrawable.
        assertTrue((last(R.id.iv_voice) as ImageView).drawable is AnimationDrawable)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(chat); callActivityOnStop(chat); callActivityOnDestroy(chat) }
        assertEquals("leaving stops the clip", ShadowMediaPlayer.State.END, player())
    }

    @Test
    fun aNewGroupShowsItsEventsAndRenamingItRenamesTheOpenChat() {
        val (main, list) = messageTab()
        val name = unique("讨论组")
        // Creates the group through the HTTP API with 1001 as owner and 1002 as its member, so a
        // session row for it should appear in the open list.
        runBlocking { messageApi.createGroup(BizContent(body = hashMapOf("name" to name, "owner" to "1001", "affiliations" to listOf(mapOf("userId" to "1002"))))) }
        row(list, name).performClick()
        val chat = next(main, ChatActivity::class.java)
        // 张三邀请李四加入群聊 is the creation event: 张三 invited 李四 into the group chat.
        waitUntil("create event") { texts(chat.window.decorView).contains("张三邀请李四加入群聊") }
        val title = chat.findViewById<TitleBar>(R.id.title_bar)
        // The first ImageView in the title bar opens the group detail screen.
        title.children.first { it is ImageView }.performClick()
        val detail = next(chat, GroupDetailActivity::class.java)
        waitUntil("group info") { texts(detail.window.decorView).contains(name) }
        // Opens the name dialog, types the new name and confirms; callers wait for the outcome
        // themselves.
        fun rename(to: String) {
            detail.findViewById<View>(R.id.siv_group_name).performClick()
            waitUntil("name dialog") { detail.findViewById<View>(R.id.tv_ok) != null }
            detail.findViewById<EditText>(R.id.et_content).setText(to)
            detail.findViewById<View>(R.id.tv_ok).performClick()
        }
        rename(name + "新")
        // The open chat's title follows the rename.
        waitUntil("renamed") { title.title == name + "新" }
        waitUntil("change event") { texts(chat.window.decorView).contains("张三修改了群信息") }
        // with the IM socket down no change event comes: the confirmed name still renames the local session
        destroySocket(MSocket.getSocketInstance())
        rename(name + "再")
        // The chat's emplCode extra is the group id, so this reads the group's own session.
        waitUntil("session renamed") { session(chat.intent.getStringExtra("emplCode")!!)?.title == name + "再" }
    }

    @Test
    fun aSystemPushOpensItsPagedMessagesWhoseButtonOpensTheWebPage() {
        val (main, list) = messageTab()
        val title = unique("提醒")
        // The server pushes a system message to 1001, which should surface under the 系统通知 row.
        Server.pushSystemMessage("1001", title, "请查看")
        row(list, "系统通知").performClick()
        val sys = next(main, SysActivity::class.java)
        val rows = sys.findViewById<RecyclerView>(R.id.rv)
        // One page holds 20 rows; the wait also needs a laid-out child before rows are read.
        waitUntil("page 1") { rows.adapter!!.itemCount == 20 && rows.childCount > 0 }
        val page = sys.findViewById<PageRefreshLayout>(R.id.page)
        // Loading more must grow the list past one page.
        page.autoLoadMore()
        waitUntil("page 2") { rows.adapter!!.itemCount > 20 }
        page.failedPull("messageCenter.app.messageList")
        assertTrue("pulled again", page.autoRefresh(0))
        // The refresh replaces both loaded pages with page one again, so the count drops back to
        // exactly 20.
        waitUntil("page 1 again") { rows.adapter!!.itemCount == 20 }
        // drop(1) skips the row's first text; the rest must be title, body and button label of the
        // newest push.
        assertEquals(listOf(title, "请查看", "查看详情"), texts(rows.getChildAt(0)).drop(1))
        // notice_1001 is the system-notice session of user 1001.
        waitUntil("read") { session("notice_1001").unread == 1 }
        rows.getChildAt(0).findViewById<View>(R.id.tv_detail).performClick()
        // The detail button opens the bridge web screen on the server's notice page.
        assertEquals(Server.BASE + "files/h5/notice.html", next(sys, BridgeActivity::class.java).intent.getStringExtra("url"))
    }

    @Test
    fun aMiniProgramButtonFetchesThePackageAndOpensItAndOtherActionsToast() {
        login()
        shadowOf(getApplication()).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)
        // Opens the OA system messages directly, by session id and title extras.
        val sys = open(SysActivity::class.java, "sessionId", "oa_1001", "title", "OA提醒") as SysActivity
        val opened = DCUniMPSDK.getInstance().openedRecords
        // Counting records before the tap lets the wait detect exactly one new opening.
        val before = opened.size
        val rows = sys.findViewById<RecyclerView>(R.id.rv)
        waitUntil("rows") { rows.childCount > 0 }
        rows.getChildAt(0).findViewById<View>(R.id.tv_detail).performClick()
        waitUntil("mini program opened") { opened.size == before + 1 }
        // The newest record must carry the app id and page path from the first message's button.
        assertEquals(listOf("__UNI__A5B7AC1", "pages/todo/detail"), opened.last().run { listOf(appId, path) })
        assertEquals("installed: its version is kept", "1.0.2", SPUtils.getInstance().getString("__UNI__A5B7AC1"))
        // A type other than uni-app gets the unsupported toast; this uni-app target gets the
        // parameter-error toast.
        sys.mobileClick(listOf("wx", "x"))
        assertEquals("暂不支持该应用类型", lastToast())
        sys.mobileClick(listOf("uni-app", "oa-portal"))
        assertEquals("跳转参数错误", lastToast())
    }

    @Test
    fun emptyTextAndALostConnectionOnlyToast() {
        login()
        val chat = chat("1002", "李四", "chat")
        // An empty send only toasts; nothing goes out.
        send(chat, "")
        assertEquals("发送内容不能为空", lastToast())
        Thread.sleep(600) // the send button ignores a second tap within half a second
        // Drops the app's shared socket so the next send meets a lost connection.
        destroySocket(MSocket.getSocketInstance())
        val text = unique("断线")
        send(chat, text)
        waitUntil("toast") { lastToast() == "连接已断开,正在重连" }
        assertEquals(text, chat.findViewById<ChatInputView>(R.id.chat_input_view).getEtContent().text.toString()) // kept
    }

    @Test
    fun anAlreadyConnectedSocketStillAuthenticatesAndABadTokenIsRefused() {
        freshStart()
        // Sets the signed-in user's base info directly, as zhangsan with code 1001, instead of
        // logging in through the screens.
        LocalCommonCache.setBaseInfo(BaseInfoBean("zhangsan", "", "", "1001", "张三", "", "张三", "", "", "", ""))
        val socket = MSocket.getSocketInstance()
        val answers = CopyOnWriteArrayList<Any>()
        // Both rounds use the same socket: a fresh token must bring authenticated, a made-up one
        // the unauthorized answer with this message.
        for ((t, expected) in listOf(token("zhangsan") to "ok", "bad-token" to "认证失败：token无效或已过期")) {
            // Each round drops the socket and reconnects before authenticating, so connectSocket
            // meets a socket that is already connected.
            destroySocket(socket)
            socket.connect() // as MessageFragment does before MainActivity has the token
            waitUntil("connected") { socket.connected() }
            // answers keeps every reply across rounds, so each round only checks that its own
            // expected one has arrived.
            socket.on("authenticated") { answers += "ok" }.on("unauthorized") { answers += it[0] }
            connectSocket(getApplication(), socket, t, SysActivity::class.java, ChatActivity::class.java) {}
            waitUntil(expected) { expected in answers }
        }
    }
}
