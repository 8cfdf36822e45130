/*
 * Robolectric run that boots the app the way a launcher would and records what ends up on screen.
 * It starts the local server, then builds and resumes the activity the launch intent names. If an
 * account property is set, it fills the login form and follows the activity started afterwards. It
 * then lets the main looper and real time run for a while before printing the visible texts and
 * drawing the window into a PNG.
 */
package cn.dorlatec.uniportal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Not a test: the README's "start the app" command (mvn -B test -Dtest=StartApp). Starts the
 * manifest's launcher activity against the server of uniportal.host, logs in when
 * -Duniportal.account/-Duniportal.password are given, prints the visible texts and writes
 * target/screen.png.
 */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        uniportal.server.Server.ensureStarted()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() drives the activity through create, start and resume to a visible window, so its
        // views exist before they are filled in.
        var activity: Activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        val account = System.getProperty("uniportal.account")
        if (account != null) {
            activity.findViewById<EditText>(R.id.et_account).setText(account)
            activity.findViewById<EditText>(R.id.et_password).setText(System.getProperty("uniportal.password", ""))
            activity.findViewById<View>(R.id.tv_login).performClick()
            // The wait ends on either outcome: the activity finishing after a successful login, or
            // any toast appearing, such as an input or server error.
            waitUntil("login") { activity.isFinishing || lastToast() != null }
            // Only a successful login starts another activity. Otherwise the current activity is
            // the one shown and pictured.
            shadowOf(activity).nextStartedActivity?.let {
                activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            }
        }
        // Sixty rounds advance the looper clock by 3 seconds and also sleep about 3 seconds of
        // real time. This lets both posted work and answers arriving on other threads get handled.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.simpleName}: ${texts(root, onScreen = true)}" + (lastToast()?.let { "; toast: $it" } ?: ""))
        // coerceAtLeast(1) keeps createBitmap from receiving a zero size when the window was never
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and writing fails unless a target folder
        // already exists there.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/screen.png")
    }
}
