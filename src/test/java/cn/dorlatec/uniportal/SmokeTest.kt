package cn.dorlatec.uniportal

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun loginShowsMain() {
        val main = login()
        waitUntil("tabs") { texts(main.window.decorView).contains("张三") }
        println("TEXTS: " + texts(main.window.decorView))
        assertTrue(texts(main.window.decorView).contains("1001"))
    }
}
