/*
 * Data binding adapters and view extensions that let layout XML load images through Coil, clip
 * views to rounded or oval outlines, toggle visibility, and wire click, refresh, adapter and
 * divider settings. None of them keeps state of its own, and every size that is given in dp is
 * converted to pixels with dp().
 */
package cn.dorlatec.uniportal.common.binding

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.dorlatec.base.ext.dp
import cn.dorlatec.uniportal.common.widget.NoDoubleClickListener
import cn.dorlatec.uniportal.common.widget.divider.RecyclerViewDivider
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.Transformation
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * With requireAll false, the binding runs when any of these attributes is set. A null or empty url
 * loads only a non-zero placeholder resource and otherwise leaves the image as it is. A real url
 * loads with placeholder and error set to 0 when they are absent.
 */
@BindingAdapter(requireAll = false, value = ["url", "placeholder", "transformation", "error"])
fun ImageView.setImageUrl(
    url: String?,
    placeholder: Int?,
    transformation: Transformation?,
    error: Int?
) {
    if (StringUtils.isEmpty(url)) {
        when {
            placeholder != null && placeholder != 0 -> {
                val loader = context.imageLoader
                val request = ImageRequest.Builder(context)
                    .data(placeholder)
                    .target(this)
                    .build()
                loader.enqueue(request)
            }
        }
    } else {
        val loader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .placeholder(placeholder ?: 0)
            .apply {
                transformation?.let { transformations(it) }
                error(error ?: 0)
            }
            .build()
        loader.enqueue(request)
    }
}

//给任意View设置圆角
@BindingAdapter("cornerRadius")
fun View.roundRect(cornerRadius: Int?) {
    // getOutline runs with the view's current size, so the rounding follows layout changes. The
    // radius is in dp, so 8 becomes 8.dp() pixels.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            cornerRadius?.also {
                val fCornerRadius = it.dp().toFloat()
                outline.setRoundRect(0, 0, view.width, view.height, fCornerRadius)
            }
        }
    }
    // Without clipToOutline, the outline would only shape shadows and would not clip the drawn
    // content.
    clipToOutline = true
}

//给任意View设置椭圆
@BindingAdapter("oval")
fun View.oval(isOval: Boolean) {
    isOval.let {
        when (it) {
            true -> {
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setOval(0, 0, view.width, view.height)
                    }
                }
                clipToOutline = true
            }
            // false changes nothing, so an oval outline set earlier on this view stays in place.
            false -> {}
        }
    }
}

@BindingAdapter("onDebouncedClick")
fun View.onDebouncedClickBinding(listener: NoDoubleClickListener) {
    setOnClickListener(listener)
}

fun Context.getDrawableFromRes(@DrawableRes resId: Int) = ContextCompat.getDrawable(this, resId)

@BindingAdapter("inVisible")
fun View.inVisible(visible: Boolean) {
    // INVISIBLE keeps the view's layout space, whereas visible below uses GONE and frees it.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("visible")
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("onRefresh")
fun SmartRefreshLayout.onRefresh(action: () -> Unit) {
    setOnRefreshListener { action() }
}

@BindingAdapter("onLoadMore")
fun SmartRefreshLayout.onLoadMore(action: () -> Unit) {
    setOnLoadMoreListener { action() }
}

@BindingAdapter("adapter")
fun RecyclerView.adapter(adapter: RecyclerView.Adapter<*>) {
    setAdapter(adapter)
}

@BindingAdapter("divider")
fun RecyclerView.divider(divider: RecyclerView.ItemDecoration) {
    addItemDecoration(divider)
}

@BindingAdapter(
    requireAll = false,
    value = ["dividerMode", "dividerHeight", "dividerColor", "paddingX", "paddingLeft", "paddingRight"]
)
fun RecyclerView.divider(
    dividerMode: Int?,
    dividerHeight: Int?,
    dividerColor: Int?,
    paddingX: Int?,
    paddingLeft: Int?,
    paddingRight: Int?
) {
    // Only modes 0, 1 and 2 add a divider; a null or any other mode returns without touching the
    // RecyclerView.
    if (dividerMode == null || !(dividerMode == 0 || dividerMode == 1 || dividerMode == 2)) {
        return
    }
    // 0xFFD8D8D8 exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps the same 32 ARGB
    // bits as a negative Int.
    val color = dividerColor ?: 0xFFD8D8D8.toInt()
    // paddingX overrides both sides, so paddingX 16 with paddingLeft 4 gives 16 dp on the left and
    // on the right.
    val left = paddingX ?: paddingLeft
    val right = paddingX ?: paddingRight

    addItemDecoration(
        RecyclerViewDivider(
            dividerMode,
            dividerHeight?.dp() ?: 1,
            color,
            left?.dp() ?: 0,
            right?.dp() ?: 0
        )
    )
}
