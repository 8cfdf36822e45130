/*
 * Robolectric tests of the app's entry and main screens: launch and login, bottom tabs and drawer,
 * exit on a second back press, the update flow from dialog to installer, unread badges, logout,
 * workbench apps, the Mine tab's QR code, and third-party authorization by deep link. Most tests
 * log in first, then read state from views, started intents, toasts and the per-user session
 * database. Calls that end the process are caught by assertExits. Tests that change the server's
 * app version set '1.0.0' back in a finally block, so later tests see no update dialog.
 */
package cn.dorlatec.uniportal.main

import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import cn.dorlatec.uniportal.*
import cn.dorlatec.uniportal.auth.UniAuthActivity
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import cn.dorlatec.uniportal.mine.MineFragment
import cn.dorlatec.uniportal.mine.MineViewModel
import cn.dorlatec.uniportal.mine.ui.bridge.BridgeActivity
import cn.dorlatec.uniportal.mine.ui.code.QRCodeActivity
import cn.dorlatec.uniportal.mine.ui.login.LoginActivity
import cn.dorlatec.uniportal.workbench.WorkbenchFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.CaptureActivity
import com.lxj.xpopup.impl.ConfirmPopupView
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.DCUniMPJSCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uniportal.server.Server
import java.io.File
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun MainActivity.nav() = findViewById<BottomNavigationView>(R.id.bottomNavView)
    /**
     * The drawer's panel is the DrawerLayout's second child; the first child is the main content.
     */
    private fun MainActivity.drawer() = findViewById<DrawerLayout>(R.id.drawerLayout).getChildAt(1)
    private inline fun <reified F : Fragment> MainActivity.tab() =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    private fun popup(a: Activity) =
        a.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<ConfirmPopupView>().lastOrNull()

    private fun toast(t: String) = waitUntil("toast $t") { lastToast() == t }

    /** AppUtils.exitApp ends in System.exit: caught here. */
    private fun assertExits(block: () -> Unit) {
        // Exit is a local class, so the catch below takes only an exit raised inside block.
        // checkPermission allows everything else, and the finally removes the manager even when
        // block fails. fail('no exit') throws an AssertionError, which is not caught here.
        class Exit : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit()
        })
        try { block(); fail("no exit") } catch (e: Exit) {} finally { System.setSecurityManager(null) }
    }

    @Test
    fun startOpensLoginThenMainWithFourTabs() {
        freshStart()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent targets LoginActivity, and the login screen is started with that
        // same intent.
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val login = start(LoginActivity::class.java, launch).get()
        assertTrue(texts(login.window.decorView).contains("登录"))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, login.requestedOrientation)
        val menu = login().nav().menu
        // Menu titles are read by index, so their order is checked too.
        assertEquals(listOf("工作台", "待办", "消息", "我的"), (0 until menu.size()).map { "${menu.getItem(it).title}" })
        // logged in, the launcher goes straight on to the main screen
        val again = start(LoginActivity::class.java, launch).get()
        // Once logged in, LoginActivity finishes at once and starts MainActivity.
        assertTrue(again.isFinishing)
        next(again, MainActivity::class.java)
    }

    @Test
    fun loginEmptyOrRefusedStays() {
        freshStart()
        val a = start(LoginActivity::class.java).get()
        a.findViewById<View>(R.id.tv_login).performClick()
        toast("请输入账号和密码")
        a.findViewById<EditText>(R.id.et_account).setText("zhangsan")
        a.findViewById<EditText>(R.id.et_password).setText("wrong")
        a.findViewById<View>(R.id.tv_login).performClick()
        toast("账号或密码错误")
        // After a refusal, the screen must not close and no login may be stored.
        assertFalse(a.isFinishing || LocalCommonCache.isLogin)
    }

    @Test
    fun mainTabsDrawerAndBackTwiceExits() {
        val main = login()
        val drawer = main.drawer()
        val text = { id: Int -> drawer.findViewById<TextView>(id).text.toString() }
        // The drawer header shows the logged-in user's name and work number once they have loaded.
        waitUntil("drawer") { text(R.id.tv_name) == "张三" && text(R.id.tv_hos) == "1001" }
        val pager = main.findViewById<ViewPager2>(R.id.viewPager2)
        // Pager and menu orders differ: the workbench is page 0, backlog 1, message 2 and mine 3.
        // So the item at list index i lands on page (i + 1) % 4; for example, i = 3
        // (workingTableFragment) gives 0.
        listOf(R.id.backlogFragment, R.id.messageFragment, R.id.personCenterFragment, R.id.workingTableFragment)
            .forEachIndexed { i, id -> main.nav().selectedItemId = id; assertEquals((i + 1) % 4, pager.currentItem) }
        // the workbench's shortcut posts mainShowTab
        main.tab<WorkbenchFragment>().findViewById<View>(R.id.tv_todo).performClick()
        // The shortcut must move the pager to page 1 and also select the matching bottom menu
        // item.
        waitUntil("mainShowTab") { pager.currentItem == 1 && main.nav().selectedItemId == R.id.backlogFragment }
        drawer.findViewById<View>(R.id.siv_server_manage).performClick()
        toast("暂无此功能")
        // The first back press only shows the exit tip; a second press ends the app.
        main.onBackPressedDispatcher.onBackPressed()
        toast(main.getString(R.string.exit_tip))
        assertExits { main.onBackPressedDispatcher.onBackPressed() }
        assertTrue(main.isFinishing)
    }

    @Test
    fun updateDownloadsAndHandsApkToInstaller() {
        // Any server version other than '1.0.0' makes the login bring up the update dialog.
        Server.setAppVersion("2.0.0")
        try {
            val main = login()
            waitUntil("update dialog") { popup(main)?.content == "系统优化" }
            // The storage permission is granted so that the download is attempted.
            shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
            // a failed download offers the update again
            Server.setAppVersion("1.0.0")
            val first = popup(main)!!
            first.tv_confirm.performClick()
            toast("下载失败")
            // The popup is compared by identity with the first one, so the old dialog still
            // showing would not pass.
            waitUntil("update offered again") { popup(main).let { it != null && it !== first } }
            assertEquals(false, ViewModelProvider(main)[MainViewModel::class.java].showLoading.value)
            Server.setAppVersion("2.0.0")
            popup(main)!!.tv_confirm.performClick()
            // no unknown-sources permission yet: the second dialog leads to the setting
            waitUntil("settings dialog") { popup(main)?.confirmText == "去设置" }
            popup(main)!!.tv_confirm.performClick()
            val ask = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.action)
            shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            // Even a cancelled result leads to the install, once the permission has been granted.
            shadowOf(main).receiveResult(ask, Activity.RESULT_CANCELED, null) // as the settings screen answers
            val install = shadowOf(main).nextStartedActivity
            // The APK is handed over by content URI with the package-archive MIME type. The
            // downloaded file in the external cache must not be empty.
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("content", install.data!!.scheme)
            assertTrue(File(main.externalCacheDir, "uniportal_android.apk").length() > 0)
        } finally {
            Server.setAppVersion("1.0.0")
        }
    }

    @Test
    fun updateDialogOnlyForOtherVersionAndExitLeaves() {
        val main = login()
        val vm = ViewModelProvider(main)[MainViewModel::class.java]
        // Waiting for the version result means a missing popup shows that no update applies, not
        // that the call is still running.
        waitUntil("version") { vm.versionResult.value != null }
        assertNull(popup(main))
        Server.setAppVersion("2.0.0")
        try {
            // A new main screen checks the version again. Cancelling its update dialog must exit
            // the app.
            val again = start(MainActivity::class.java).get()
            waitUntil("update dialog") { popup(again) != null }
            assertExits { popup(again)!!.tv_cancel.performClick() }
        } finally {
            Server.setAppVersion("1.0.0")
        }
    }

    @Test
    fun aRecreatedMainScreenLeavesNoListenerBehind() {
        login()
        val ctl = start(MainActivity::class.java)
        val old = ctl.get()
        // Reflection reaches the LiveData inside the 'isLogin' event and counts its observers
        // through the private mObservers map. A recreate must leave the count unchanged, so the
        // old screen's observer must be gone.
        val isLogin = liveEvents()["isLogin"]!!.let { it.javaClass.getDeclaredField("liveData").apply { isAccessible = true }.get(it) as LiveData<*> }
        val observers = { (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(isLogin) as SafeIterableMap<*, *>).size() }
        val before = observers()
        ctl.recreate()
        assertEquals(before, observers())
        // Posting one session to the new screen's view model must give a badge of 1 there and
        // leave no badge on the old screen.
        ViewModelProvider(ctl.get())[MainViewModel::class.java].listResult.value = listOf(Session("1002", "李四", "", "", "", "", "你好", "chat", "", 0, ""))
        assertEquals(1, ctl.get().nav().getBadge(R.id.messageFragment)!!.number)
        assertNull("the old screen is not updated", old.nav().getBadge(R.id.messageFragment))
    }

    @Test
    fun unreadBadgeFromSocketAndOnResume() {
        val main = login("lisi")
        val badge = { main.nav().getBadge(R.id.messageFragment) }
        val dao = SessionDatabase.getDatabase(main, "1002").sessionDao()
        val unread = { runBlocking { dao.queryUnreadMsg(0) } }
        // The system message for user 1002 is expected to arrive as the session 'notice_1002'.
        Server.pushSystemMessage("1002", "badge-test", "hello")
        // messages queued for lisi by other tests may come in too
        waitUntil("badge", 30000) { unread().let { l -> l.any { it.id == "notice_1002" } && badge()?.number == l.size } }
        // read elsewhere: the next resume counts 0 and drops the badge
        runBlocking { dao.update(*unread().map { it.copy(unread = 1) }.toTypedArray()) }
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main)
        waitUntil("no badge") { badge() == null }
    }

    @Test
    fun logoutFromDrawerAndMineTab() {
        var main = login()
        main.drawer().findViewById<View>(R.id.tv_logout).performClick()
        // Logout from the drawer finishes main, clears the login and starts LoginActivity; the
        // Mine tab's button must do the same.
        assertTrue(main.isFinishing && !LocalCommonCache.isLogin)
        next(main, LoginActivity::class.java)
        main = login()
        main.tab<MineFragment>().findViewById<View>(R.id.tv_logout).performClick()
        assertTrue(main.isFinishing && !LocalCommonCache.isLogin)
        next(main, LoginActivity::class.java)
    }

    @Test
    fun workbenchOpensAppsByType() {
        val main = login()
        val rv = main.tab<WorkbenchFragment>().findViewById<RecyclerView>(R.id.rv)
        // The workbench shows the server's six app tiles.
        waitUntil("apps") { rv.childCount == 6 }
        assertEquals(listOf("协同办公", "排班查询", "院内通知", "检验报告", "医学知识库", "微信小程序"), texts(rv))
        // Clicks the tile whose only text is name.
        val tap = { name: String -> rv.children.first { texts(it) == listOf(name) }.performClick() }
        tap("院内通知")
        // An H5 app opens BridgeActivity with a URL that ends in its local page.
        val h5 = shadowOf(main).nextStartedActivity
        assertEquals(BridgeActivity::class.java.name, h5.component!!.className)
        assertTrue(h5.getStringExtra("url")!!.endsWith("files/h5/notice.html"))
        // The permissions are granted first so that the uni-app tile opens the mini program
        // instead of asking for them.
        shadowOf(app).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)
        tap("排班查询")
        waitUntil("uni-app opened") { DCUniMPSDK.getInstance().openedRecords.any { it.appId == "__UNI__D7E8F90" } }
        tap("微信小程序")
        // An unsupported app type only shows a toast.
        toast("暂不支持该应用类型")
    }

    @Test
    fun mineTabShowsUserAndQrCode() {
        val main = login()
        main.nav().selectedItemId = R.id.personCenterFragment
        val mine = main.tab<MineFragment>()
        waitUntil("mine") { texts(mine).containsAll(listOf("张三", "1001", "v1.0.0")) }
        mine.findViewById<View>(R.id.siv_change).performClick()
        toast("暂无此功能")
        mine.findViewById<View>(R.id.iv_scan).performClick()
        // The scan icon starts the barcode scanner's CaptureActivity.
        assertEquals(CaptureActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        mine.findViewById<View>(R.id.siv_qr_code).performClick()
        val qr = next(main, QRCodeActivity::class.java)
        val bm = (qr.findViewById<ImageView>(R.id.iv_qr_code).drawable as BitmapDrawable).bitmap
        // The QR bitmap's pixels are decoded with ZXing. The decoded text must hold the user code
        // and the time shown under the code.
        val px = IntArray(bm.width * bm.height).also { bm.getPixels(it, 0, bm.width, 0, 0, bm.width, bm.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bm.width, bm.height, px)))).text
        assertTrue(text, text.contains("\"userCode\":\"1001\"") && text.contains(qr.findViewById<TextView>(R.id.tv_time).text))
    }

    @Test
    fun thirdPartyAuthorizationAndMiniProgramCode() {
        login()
        val caller = ComponentName("com.example.third", "com.example.third.AuthResult")
        shadowOf(app.packageManager).addActivityIfNotPresent(caller)
        shadowOf(app.packageManager).addIntentFilterForActivity(caller,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("thirdapp") })
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("uniportal://auth?appid=oa-portal&appname=%E6%8E%92%E7%8F%AD%E6%9F%A5%E8%AF%A2&scheme=thirdapp%3A%2F%2Fcb"))
        assertEquals(UniAuthActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val auth = start(UniAuthActivity::class.java, link).get()
        assertEquals("“排班查询”应用申请获取登录授权是否同意?", auth.findViewById<TextView>(R.id.tv_name).text.toString())
        auth.findViewById<View>(R.id.tv_agree).performClick()
        waitUntil("callback") { shadowOf(auth).peekNextStartedActivity() != null }
        // Agreeing sends the caller to its scheme URI, with '/authorization?code=' and a code of
        // word characters appended.
        assertTrue(shadowOf(auth).nextStartedActivity.dataString!!.matches(Regex("thirdapp://cb/authorization\\?code=\\w+")))
        // no appid: the server's refusal is shown
        val bad = start(UniAuthActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("uniportal://auth?appname=OA&scheme=thirdapp://cb"))).get()
        // The agree click sends the request, and the server's refusal is shown as a toast.
        bad.findViewById<View>(R.id.tv_agree).performClick()
        toast("appid不能为空")
        var code: Any? = null
        // codeByToken answers through the uni-app callback; any non-null value passes.
        MineViewModel().codeByToken("oa-portal", DCUniMPJSCallback { code = it })
        waitUntil("mini program code") { code != null }
    }
}
