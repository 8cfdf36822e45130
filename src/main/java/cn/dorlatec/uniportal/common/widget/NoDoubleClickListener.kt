package cn.dorlatec.uniportal.common.widget

import android.view.View

/** A click listener that ignores a second click within [interval] ms. */
abstract class NoDoubleClickListener(private val interval: Long = 500) : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onNoDoubleClick(v: View)

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClick >= interval) {
            lastClick = now
            onNoDoubleClick(v)
        }
    }
}
