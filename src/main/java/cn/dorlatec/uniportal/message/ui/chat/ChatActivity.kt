/*
 * Runs one conversation screen, either a one-to-one chat or a group chat, over a shared socket.io
 * connection. initView reads the peer or group id, name and chat type from the intent extras,
 * opens the per-user session database, registers a "chat" listener on the socket and wires up the
 * message list and input bar. initData then loads history through ChatViewModel and looks up the
 * stored session; the observers fill the list and refresh the session row. initData and
 * initObserver use db and mAdapter, which only initView assigns, so initView has to run first.
 * Every outgoing message goes through sendSocketMsg, and each server acknowledgement or matching
 * incoming push reloads the whole history.
 */
package cn.dorlatec.uniportal.message.ui.chat

import android.Manifest
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.util.Log
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import cn.com.dorlatec.base.ext.dp
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.album.GlideEngine
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.bean.ContentBean
import cn.dorlatec.uniportal.common.bean.ExtendBean
import cn.dorlatec.uniportal.common.bean.PayloadBean
import cn.dorlatec.uniportal.common.bean.VoicePlayItem
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.showSingleBigImage
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import cn.dorlatec.uniportal.common.im.MSocket
import cn.dorlatec.uniportal.common.luban.Luban
import cn.dorlatec.uniportal.common.luban.OnNewCompressListener
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.databinding.ActivityChatBinding
import cn.dorlatec.uniportal.message.databinding.ItemChatTmpLeftBinding
import cn.dorlatec.uniportal.message.ui.group.detail.GroupDetailActivity
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.google.common.base.Joiner
import com.google.gson.Gson
import com.gyf.immersionbar.ktx.statusBarHeight
import com.gyf.immersionbar.ktx.immersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.socket.client.Ack
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.io.File
import kotlin.concurrent.thread
import org.json.JSONException
import org.json.JSONObject
import permissions.dispatcher.ktx.constructPermissionsRequest

class ChatActivity : BaseActivity() {
    /**
     * The peer's id for a private chat, or the group id for a group chat; it is sent as toUser and
     * handed to GroupDetailActivity as "uuid". All three fields stay "" when the extra is missing.
     */
    private var emplCode = ""
    private var emplName = ""
    /**
     * "chat" selects the private-chat queries and layouts. Any other value, "group" in practice,
     * is treated as a group chat.
     */
    private var chatType = ""

    /**
     * Opened in initView for the logged-in user, so each user reads and writes their own session
     * store.
     */
    private lateinit var db: SessionDatabase
    private var mSocket: Socket? = null

    private val gson: Gson = Gson()
    /**
     * DataBindingUtil.setContentView inflates and sets the layout on first access, so the first
     * use of binding in initView is what puts the screen on display.
     */
    private val binding: ActivityChatBinding by lazy {
        DataBindingUtil.setContentView<ActivityChatBinding>(this, R.layout.activity_chat)
            .apply {
                lifecycleOwner = this@ChatActivity
            }
    }

    private val viewModel: ChatViewModel by viewModels()

    private lateinit var mAdapter: BindingAdapter

    /**
     * Voice playback state is shared by all rows. vp remembers the player, animation, icon and
     * side of the clip now playing. currentPlay is true from a tap that starts a clip until that
     * clip completes or a later tap stops it.
     */
    var mediaPlayer = MediaPlayer()
    var vp = VoicePlayItem()
    var animationDrawable: AnimationDrawable? = null
    var currentPlay = false


    /**
     * Fetches the remote history first, then the locally stored session for this peer or group.
     */
    override fun initData() {
        getData()
        queryLocalData()
    }

    private fun queryLocalData() {
        viewModel.querySessionById(db, emplCode)
    }

    /**
     * Reloads the full message list rather than appending, and is called again after every
     * acknowledged send and every matching incoming push.
     */
    private fun getData() {
        if (chatType == "chat") {
            viewModel.getChatList(emplCode)
        } else {
            viewModel.getChatGroupList(emplCode)
        }
    }

    override fun initObserver() {
        viewModel.chatListResult.observe(this) {
            // Each record carries its message as a JSON string in payload; it is parsed into
            // PayloadBean, and then the bean's own extend string is parsed a second time into
            // extendBean.
            val dataList: List<PayloadBean> = it.data.map {
                gson.fromJson(
                    it.payload,
                    PayloadBean::class.java
                )
            }
            dataList.forEach { bean ->
                bean.extendBean = gson.fromJson(bean.extend, ExtendBean::class.java)
            }
            // Replaces the whole model list and then scrolls to the last item, so the newest
            // message is in view after each reload.
            mAdapter.models = dataList
            binding.rv.layoutManager!!.scrollToPosition(mAdapter.itemCount - 1)
        }
        viewModel.sessionResult.observe(this) {
            LogUtils.i("查询到本地会话数据：" + gson.toJson(it))
            // A null result (no stored session) skips the update. Otherwise the row is rebuilt
            // from its own fields, except that the fifth argument becomes the current time in
            // milliseconds and the tenth becomes 1.
            it?.apply {
                viewModel.updateSession(
                    db,
                    Session(
                        id,
                        title,
                        avatar,
                        createTime,
                        TimeUtils.getNowMills().toString(), modify, lastMsg, type, note, 1, bizType
                    )
                )
            }

        }
    }

    override fun initView() {

        intent.extras?.apply {
            emplCode = getString("emplCode") ?: ""
            emplName = getString("emplName") ?: ""
            chatType = getString("chatType") ?: ""
        }

        immersionBar()


        db = SessionDatabase.getDatabase(this, LocalCommonCache.emplCode)


        mSocket = MSocket.getSocketInstance()
        //监听socket推送的chat消息
        chatOn()

        // Bound to this activity's lifecycle. A renamed group updates the title only when this
        // screen shows a group chat.
        LiveEventBus.get("groupName", String::class.java).observe(this, Observer {
            if (chatType == "group") {
                binding.titleBar.title = it
            }
        })


        binding.apply {
            binding.mIv.layoutParams = binding.mIv.layoutParams.apply {
                // Stretches the header image under the status bar: for example, a 24dp status bar
                // gives a height of 74dp.
                height = statusBarHeight + 50.dp
            }
            titleBar.title = emplName
            // The right icon opens group details and is shown only for group chats.
            titleBar.setRightIconVisible(chatType == "group")
            titleBar.onRightIconClick {
                val groupIntent = Intent(this@ChatActivity, GroupDetailActivity::class.java)
                groupIntent.flags = 0
                groupIntent.putExtras(bundleOf("uuid" to emplCode))
                startActivity(groupIntent)
            }
            mAdapter = rv.setup {
                // Layouts are chosen per item. Rows whose fromUser is the logged-in user use the
                // right-side layouts, and anything other than "img" or "audio" renders as right
                // text, "template" included. Rows from others use the left layouts, with
                // "template" getting its own layout and unknown types falling back to left text.
                addType<PayloadBean> {
                    if (fromUser == LocalCommonCache.emplCode) {
                        when (messageType) {
                            "img" -> {
                                R.layout.item_chat_pic_right
                            }
                            "audio" -> {
                                R.layout.item_chat_voice_right
                            }
                            else -> R.layout.item_chat_text_right
                        }
                    } else {
                        when (messageType) {
                            "img" -> {
                                R.layout.item_chat_pic_left
                            }
                            "txt" -> {
                                R.layout.item_chat_text_left
                            }
                            "audio" -> {
                                R.layout.item_chat_voice_left
                            }
                            "template" -> R.layout.item_chat_tmp_left
                            else -> R.layout.item_chat_text_left
                        }
                    }
                }
                onBind {
                    // Only template rows need code here. Their content is a JSON string that is
                    // parsed into ContentBean and turned into a group-event sentence.
                    if (getModel<PayloadBean>().messageType == "template") {
                        val itemBinding = getBinding<ItemChatTmpLeftBinding>()
                        val content =
                            gson.fromJson(getModel<PayloadBean>().content, ContentBean::class.java)
                        itemBinding.tvContent.text = when (content.type) {
                            "GROUP_TYPE_CREATE" -> {
                                // Drops the first affiliation's name before joining. For example,
                                // affiliations named A, B and C give "B,C" and the text
                                // "<operator>邀请B,C加入群聊".
                                val strList: List<String> =
                                    content.affiliations.map { it.name }.toMutableList()
                                        .also { list ->
                                            list.removeAt(0)
                                        }
                                val names: String = Joiner.on(",").join(strList)
                                "${content.operator.userInfo.name}邀请${names}加入群聊"
                            }
                            "GROUP_TYPE_INVITE" -> {
                                // Invite and quit events both join the names from memberChange
                                // with commas; only the sentence around them differs.
                                val strList: List<String> =
                                    content.memberChange.map { it.userInfo.name }
                                val names: String = Joiner.on(",").join(strList)
                                "${content.operator.userInfo.name}邀请${names}加入群聊"
                            }

                            "GROUP_TYPE_QUIT" -> {
                                val strList: List<String> =
                                    content.memberChange.map { it.userInfo.name }
                                val names: String = Joiner.on(",").join(strList)
                                "${names}退出群聊"
                            }
                            "GROUP_TYPE_GROUP_INFO_CHANGE" -> {
                                "${content.operator.userInfo.name}修改了群信息"
                            }
                            else -> ""
                        }
                    }
                }

                onClick(R.id.iv_pic) {
                    // Rows without a remote image path ignore the tap.
                    getModel<PayloadBean>().fileRemotePath.let {
                        if (it.isNotEmpty()) {
                            showSingleBigImage(this@ChatActivity, findView(R.id.iv_pic), it)
                        }
                    }
                }

                // Both the own-side and other-side voice containers share this handler; the icon
                // inside is found by the common id iv_voice.
                onClick(R.id.rl_user_voice, R.id.rl_doctor_voice) {
                    val model = getModel<PayloadBean>()
                    val ivVoice = findView<ImageView>(R.id.iv_voice)
                    if (StringUtils.isEmpty(getModel<PayloadBean>().fileRemotePath)) return@onClick
                    try {
                        // A tap while any clip is playing only stops that clip and resets its
                        // icon, using the side stored in vp.flag ("right" gives the doctor icon).
                        // It does not start the tapped clip, so a second tap is needed.
                        if (currentPlay) {
                            mediaPlayer.release()
                            vp.animationDrawable?.stop()
                            vp.ivShowImg?.setImageResource(if(vp.flag=="right") R.drawable.ic_doctor_voice3 else R.drawable.ic_user_voice3)
                            currentPlay = false
                        } else {
                            // The player of a clip that played to its end is released here.
                            mediaPlayer.release()
                            mediaPlayer = MediaPlayer()
                            // The animated icon matches the sender's side: the doctor animation
                            // for the logged-in user's own clips, the user animation otherwise.
                            ivVoice.setImageResource(if(model.fromUser==LocalCommonCache.emplCode) R.drawable.anim_doctor_voice else R.drawable.anim_user_voice)
                            animationDrawable = ivVoice.drawable as AnimationDrawable
                            animationDrawable?.start()
                            mediaPlayer.setDataSource(getModel<PayloadBean>().fileRemotePath)
                            // prepareAsync() returns at once; playback starts when the remote
                            // source is ready.
                            mediaPlayer.setOnPreparedListener { it.start() }
                            mediaPlayer.prepareAsync()
                            // Recorded in vp so that the next tap can stop this exact player and
                            // animation and restore the right static icon.
                            vp.animationDrawable = animationDrawable
                            vp.mediaPlayer = mediaPlayer
                            vp.ivShowImg = ivVoice
                            vp.flag = if(model.fromUser == LocalCommonCache.emplCode) "right" else "left"
                            // On natural completion the animation stops, the icon resets and
                            // currentPlay clears; the player itself is released on the next start
                            // tap or in onDestroy.
                            mediaPlayer.setOnCompletionListener {
                                animationDrawable?.stop()
                                ivVoice.setImageResource(if(model.fromUser==LocalCommonCache.emplCode) R.drawable.ic_doctor_voice3 else R.drawable.ic_user_voice3)
                                currentPlay = false

                            }
                            currentPlay = true
                        }
                    } catch (e: Exception) {
                        // Any failure while setting up playback releases the player, stops the
                        // animation and tells the user that playback failed. currentPlay is left
                        // as it was.
                        e.printStackTrace()
                        mediaPlayer.release()
                        animationDrawable?.stop()
                        toastShort("播放失败")
                    }
                }
            }
            //语音录制回调
            chatInputView.onAudioRecord { path, duration, fileName ->
                val bytes = FileIOUtils.readFile2BytesByStream(path)
                // The recorded file is read whole into memory and sent as an audio message with
                // its duration and name.
                sendSocketMsg("audio", fileData = bytes, duration = duration, fileName = fileName)
            }

            chatInputView.onVoice {
                // The block runs only once both recording and storage permissions are granted; it
                // then switches the input bar to voice mode.
                constructPermissionsRequest(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) {
                    chatInputView.switchVoiceLayout()
                }.launch()
            }

            chatInputView.onSend {
                val sendContent = chatInputView.getEtContent().text.toString()
                // Blank input is refused with a toast. The field is cleared later inside
                // sendSocketMsg, and only once the socket is connected.
                if (StringUtils.isEmpty(sendContent)) {
                    toastShort("发送内容不能为空")
                    return@onSend
                }
                sendSocketMsg("txt", sendContent)
            }

            chatInputView.onChoose {
                PictureSelector.create(this@ChatActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(compressFileEngine)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                            // Every selected image is sent as its own "img" message, in the order
                            // the picker returns them.
                            for (item in result) {
                                LogUtils.i("choose:" + Gson().toJson(item))
                                // compressPath is the path that compressFileEngine handed back for
                                // this item; null when compressing failed, then the original is sent.
                                val bytes = FileIOUtils.readFile2BytesByStream(item.compressPath ?: item.realPath)
                                sendSocketMsg(
                                    "img",
                                    fileData = bytes,
                                    fileName = item.fileName
                                )
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }


        }
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                binding.rv.layoutManager!!.scrollToPosition(mAdapter.itemCount - 1)
            }
        }


    }

    //压缩所选图片，回调压缩后的文件路径
    private val compressFileEngine =
        CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(100)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                    }

                    // Hands the compressed file's path back to the picker for this source, which
                    // the picker stores as that item's compressPath.
                    override fun onSuccess(source: String?, compressFile: File) {
                        LogUtils.i(compressFile)
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String?, e: Throwable?) {
                        // A null path tells the picker that compression failed for this source.
                        call?.onCallback(source, null)
                        LogUtils.e(e)
                    }
                }).launch()
        }

    // 调用socket发送的字段类型
    // txt
    //img
    // audio
    private fun sendSocketMsg(
        msgType: String,
        content: String = "",
        fileName: String = "",
        fileData: ByteArray = ByteArray(0), duration: Int? = 0
    ) {
        // With no socket instance nothing is sent. When disconnected, the message is dropped after
        // a reconnect attempt and any typed text stays in the field.
        mSocket?.apply {
            if (!connected()) {
                toastShort("连接已断开,正在重连")
                connect()
                return
            }
            if (msgType == "txt") {
                binding.chatInputView.getEtContent().setText("")
            }
            // extend goes to the server as a JSON string nested inside the message, not as a
            // nested object.
            val extendObj = JSONObject()
            extendObj.put(
                "tType", "ec"
            )// 固定为ec
            extendObj.put(
                "tMetaData", LocalCommonCache.emplCode
            )//登录用户ID
            extendObj.put(
                "biz_type", "04"
            )//固定写死04
            extendObj.put("fromId", LocalCommonCache.emplCode)//登录用户工号
            extendObj.put("fromName", LocalCommonCache.emplName)//登录用户姓名
            extendObj.put("toId", emplCode)//对方工号
            extendObj.put("toName", emplName)//姓名
            val jsonObject: JSONObject = JSONObject()
            jsonObject.put(
                "chatType", chatType
            )//私聊：chat // 群聊为：group
            jsonObject.put("content", content)//消息文本
            jsonObject.put(
                "messageType", msgType
            )//消息类型
            jsonObject.put("fromUser", LocalCommonCache.emplCode)//登录用户的工号
            jsonObject.put("toUser", emplCode)//chatType=chat时，表示发送消息给谁的接收人工号
            // //chatType=group时，表示群id
            jsonObject.put("appId", Constants.IM_APP_ID)//IM应用id

            jsonObject.put("fileName", fileName)//传输文件名
            // Stored as the raw byte array; text messages send an empty array.
            jsonObject.put(
                "fileData", fileData
            )//传输文件byte数组
            jsonObject.put("duration", duration)//音频文件时长
            jsonObject.put("extend", extendObj.toString()) //扩展信息，自定义kv对json串
            Log.d("msg", "发送消息参数:$jsonObject")
            // The server's acknowledgement reloads the history and writes the session row; without
            // an acknowledgement, neither happens for this message.
            emit("chat", jsonObject, Ack { args ->
                Log.d("msg", "服务器回调消息" + args.contentToString())
                getData()
                saveDb(msgType, content)

            })
        }
    }


    /**
     * Builds the session's last-message preview: the text itself for "txt", fixed placeholders for
     * "img" and "audio", and "" for any other type.
     */
    private fun saveDb(msgType: String, content: String) {
        var lastMsg = ""
        when (msgType) {
            "txt" -> {
                lastMsg = content
            }
            "img" -> {
                lastMsg = "[图片]"
            }
            "audio" -> {
                lastMsg = "[语音]"
            }
        }
        // Runs the insert on a new thread, off the thread the acknowledgement arrives on. The row
        // uses the peer or group id and name with the current time for both timestamps.
        thread {
            db.sessionDao().insertSession(
                Session(
                    emplCode,
                    emplName, "",
                    TimeUtils.getNowMills().toString(),
                    TimeUtils.getNowMills().toString(), "",
                    lastMsg, chatType, "",
                    1, ""
                )
            )
        }
    }

    /** This screen's listener on the shared socket; taken off again in onDestroy. */
    private var onChat: Emitter.Listener? = null

    override fun onDestroy() {
        super.onDestroy()
        // Removes only this screen's listener, leaving other listeners on the shared socket in
        // place.
        mSocket?.off("chat", onChat)
        mediaPlayer.release()
    }

    /**
     * Only pushes from this peer (in a group chat: to this group) or from "system" are acknowledged
     * and trigger a reload. A push without fromUser throws a JSONException, which is caught and printed.
     */
    private fun chatOn() {
        onChat = Emitter.Listener { args ->
            try {
                // For a group, a push counts when its toUser equals the group id; for a private
                // chat, when its fromUser equals the peer's id. For example, in chat with id 1001,
                // a push with fromUser 1002 is ignored unless fromUser is "system".
                if (((args[0] as JSONObject).get(if (chatType == "group") "toUser" else "fromUser") == emplCode) || ((args[0] as JSONObject).get(
                        "fromUser"
                    ) == "system")
                ) {
                    (args[args.size - 1] as Ack).call(args[0])
                    // The last argument is taken as the server's ack callback and is called with
                    // the received message before the reload.
                    LogUtils.i("ChatActivity chat服务器返回的消息" + args[0])
                    // Reloads the whole history instead of inserting the pushed message.
                    getData()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Registered once per screen in initView and removed again in onDestroy.
        mSocket?.on("chat", onChat)
    }


}
