package cn.dorlatec.uniportal.contacts

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cn.dorlatec.uniportal.MainActivity
import cn.dorlatec.uniportal.R
import cn.dorlatec.uniportal.login
import cn.dorlatec.uniportal.texts
import cn.dorlatec.uniportal.waitUntil
import cn.dorlatec.uniportal.start
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The next screen [from] started, as a controller (to resume it when a screen on top closes). */
fun <T : Activity> open(from: Activity, cls: Class<T>): ActivityController<T> =
    start(cls, shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component?.className) })

/** Logs in and opens the Message tab. */
fun messageTab(account: String = "zhangsan"): MainActivity = login(account).also { m ->
    m.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.messageFragment
    waitUntil("message tab") { m.findViewById<View>(R.id.tv_group)?.isShown == true }
}

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** Every visible text of the screen (popups included). */
fun Activity.shown() = texts(window.decorView)

fun Activity.has(text: String) = shown().any { text in it }

fun Activity.rows(): List<View> = findViewById<RecyclerView>(R.id.rv).children.toList()

fun Activity.count() = findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount

fun Activity.rowNames() = rows().map { texts(it).last() }

/** Waits for the list row showing [text] and returns it. */
fun Activity.row(text: String): View {
    waitUntil(text) { rows().any { text in texts(it) } }
    return rows().first { text in texts(it) }
}

fun Activity.search(keyword: String) = findViewById<EditText>(R.id.et_search).run {
    setText(keyword)
    onEditorAction(EditorInfo.IME_ACTION_SEARCH)
}

/** Clicks the visible text [text] (title bar right text, popup buttons). */
fun Activity.clickText(text: String) {
    fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
    else (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)
    waitUntil(text) { find(window.decorView) != null }
    find(window.decorView)!!.performClick()
}

fun Activity.titleIcon() = findViewById<ViewGroup>(R.id.title_bar).children.first { it is ImageView }.performClick()

/** Types [text] into the open input popup and confirms it. */
fun Activity.input(text: String) {
    waitUntil("input popup") { findViewById<View>(R.id.et_content)?.isShown == true }
    findViewById<EditText>(R.id.et_content).setText(text)
    click(R.id.tv_ok)
}

/** A finger tap (down, up), which unlike performClick() honours isClickable. */
fun tap(v: View) {
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, it, 1f, 1f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}
