/*
 * Small helpers: dp to px rounded to nearest (10.dp at density 2.75 is 27.5 + 0.5, giving 28),
 * colors from resources, and JSON through the shared Gson setup.
 */
package cn.com.dorlatec.base.ext

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cn.com.dorlatec.base.network.getGsonBuilder

/** dp to px */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.dp(): Int = dp

fun Context.getColorFromRes(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Java callers see this as getColor(context, id).
 */
@JvmName("getColor")
fun getColorFromRes(context: Context, @ColorRes id: Int): Int = context.getColorFromRes(id)

fun Any?.toJsonStr(): String = getGsonBuilder().create().toJson(this)
