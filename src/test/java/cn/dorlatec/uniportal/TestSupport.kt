package cn.dorlatec.uniportal

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import cn.dorlatec.uniportal.mine.ui.login.LoginActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.im.MSocket
import cn.dorlatec.uniportal.common.im.destroySocket
import com.drake.brv.PageRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import uniportal.server.Server
import java.time.Duration

/** Runs the main looper (and its clock) until [condition] holds. */
fun waitUntil(what: String = "condition", timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** The text of the latest toast; the app's toasts (ToastUtils) carry it in their own view. */
fun lastToast(): String? =
    ShadowToast.getTextOfLatestToast()?.toString() ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

/** Every visible text under [view]; [onScreen]: only those inside the window (not on pages beside it). */
fun texts(view: View, onScreen: Boolean = false): List<String> = when {
    view.visibility != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(Rect()) -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), onScreen) }
    else -> emptyList()
}

private val controllers = mutableListOf<ActivityController<*>>()

fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
    (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).also { controllers.add(it) }.setup()

/** The next activity [activity] started, created and resumed. */
fun <T : Activity> next(activity: Activity, cls: Class<T>): T {
    val intent = shadowOf(activity).nextStartedActivity ?: fail("no activity started").let { error("") }
    check(intent.component?.className == cls.name) { "started ${intent.component?.className}, not ${cls.name}" }
    return start(cls, intent).get()
}

/** Pulls [this] list down while the server fails [method]: the header must stop spinning, so paging goes on. */
fun PageRefreshLayout.failedPull(method: String) {
    Server.failNext(method)
    autoRefresh(0) // a pull: the header spins until the page ends it
    waitUntil("failed refresh ended") { state == RefreshState.None }
}

/** LiveEventBus's events by key. */
fun liveEvents() = LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveEventBusCore.get()) as MutableMap<*, *>

/**
 * Nobody logged in, no open database, no socket, no screen or event listener of an earlier test:
 * what the app keeps in process-wide singletons would otherwise reach from one test into the next.
 */
fun freshStart() {
    Server.ensureStarted()
    controllers.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
    controllers.clear()
    liveEvents().clear()
    SPUtils.getInstance().clear()
    LocalCommonCache.clearData()
    SessionDatabase.clearInstance()
    destroySocket(MSocket.getSocketInstance())
}

/** Logs in through the login screen, as a user does; returns the main screen. */
fun login(account: String = "zhangsan", password: String = "123456"): MainActivity {
    freshStart()
    val activity = start(LoginActivity::class.java).get()
    activity.findViewById<EditText>(R.id.et_account).setText(account)
    activity.findViewById<EditText>(R.id.et_password).setText(password)
    activity.findViewById<View>(R.id.tv_login).performClick()
    waitUntil("login") { activity.isFinishing }
    return next(activity, MainActivity::class.java)
}
