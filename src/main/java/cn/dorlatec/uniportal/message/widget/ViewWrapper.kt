/*
 * Exposes a view's layout-params width as a property; setWidth also requests layout so the change
 * is applied.
 */
package cn.dorlatec.uniportal.message.widget

import android.view.View

/**
 * 包装 View，供 ObjectAnimator 通过 "width" 属性改变其宽度
 */
class ViewWrapper(private val target: View) {
    /**
     * Returns the params value, not the measured width, so it can be -1 or -2 for match_parent or
     * wrap_content.
     */
    fun getWidth(): Int = target.layoutParams.width

    fun setWidth(width: Int) {
        target.layoutParams.width = width
        target.requestLayout()
    }
}
