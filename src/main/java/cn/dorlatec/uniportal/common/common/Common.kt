package cn.dorlatec.uniportal.common.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.TooltipCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.customview.widget.ViewDragHelper
import cn.dorlatec.uniportal.common.binding.setImageUrl
import cn.dorlatec.uniportal.common.widget.NoDoubleClickListener
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

fun View.onClick(block: (View) -> Unit) = setOnClickListener { block(it) }

/** A click that ignores a second tap within half a second. */
fun View.onDebouncedClick(block: (View) -> Unit) = setOnClickListener(object : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) = block(v)
})

fun toastShort(msg: String?) {
    ToastUtils.showShort(msg)
}

@JvmName("toastShortOf")
fun String?.toastShort() = toastShort(this)

/** A confirm popup with a title, a message and two buttons; built, not shown yet. */
fun confirmDialog(
    context: Context,
    tip: String,
    msg: String,
    sureBtnMsg: String,
    sureClick: () -> Unit,
    cancelBtnMsg: String,
    cancelClick: () -> Unit
): BasePopupView = XPopup.Builder(context)
    .asConfirm(tip, msg, cancelBtnMsg, sureBtnMsg, { sureClick() }, { cancelClick() }, false)

@JvmName("confirmDialogOf")
fun Context.confirmDialog(
    tip: String,
    msg: String,
    sureBtnMsg: String,
    sureClick: () -> Unit,
    cancelBtnMsg: String = "取消",
    cancelClick: () -> Unit = {}
): BasePopupView = confirmDialog(this, tip, msg, sureBtnMsg, sureClick, cancelBtnMsg, cancelClick)

/** Applies the popup options of [config] to [popupView]. */
fun Context.toDialog(popupView: BasePopupView, config: XPopup.Builder.() -> Unit): BasePopupView =
    XPopup.Builder(this).apply(config).asCustom(popupView)

fun BasePopupView.toDialog(config: XPopup.Builder.() -> Unit = {}): BasePopupView = context.toDialog(this, config)

/** The items' long press shows no tooltip. */
fun BottomNavigationView.interceptLongClick(vararg ids: Int) {
    ids.forEach { id -> findViewById<View>(id)?.setOnLongClickListener { true } }
}

fun TabLayout.Tab.hideToolTipText() {
    view.setOnLongClickListener { true }
    TooltipCompat.setTooltipText(view, null)
}

/** The drawer opens by a swipe that starts within [percentage] of the screen width. */
fun DrawerLayout.setDrawerLeftEdgeSize(activity: Activity, percentage: Float) {
    runCatching {
        val dragger = DrawerLayout::class.java.getDeclaredField("mLeftDragger")
            .apply { isAccessible = true }.get(this) as ViewDragHelper
        val edgeSize = ViewDragHelper::class.java.getDeclaredField("mEdgeSize").apply { isAccessible = true }
        val width = activity.resources.displayMetrics.widthPixels
        edgeSize.setInt(dragger, maxOf(edgeSize.getInt(dragger), (width * percentage).toInt()))
    }
}

/** Shows the picture of [url] full screen, opening from [view]. */
fun showSingleBigImage(context: Context, view: ImageView, url: String) {
    XPopup.Builder(context).asImageViewer(view, url) { _, uri, imageView ->
        imageView.setImageUrl(uri.toString(), null, null, null)
    }.show()
}
