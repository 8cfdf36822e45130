package cn.dorlatec.uniportal.common.widget.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers of [height] px in [color]: mode 0 between the columns of a horizontal list, 1 between the
 * rows of a vertical list (inset by the paddings), 2 both ways (grids).
 */
class RecyclerViewDivider(
    private val mode: Int,
    private val height: Int = 1,
    color: Int = 0xFFD8D8D8.toInt(),
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (mode != 1) outRect.right = height
        if (mode != 0) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (mode != 1) {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + height).toFloat(), child.bottom.toFloat(), paint)
            }
            if (mode != 0) {
                c.drawRect((child.left + paddingLeft).toFloat(), child.bottom.toFloat(),
                    (child.right - paddingRight).toFloat(), (child.bottom + height).toFloat(), paint)
            }
        }
    }
}
