package cn.dorlatec.uniportal.common.utils

import android.content.Context
import android.content.Intent

/** The unread number on the launcher icon, for launchers that take the badge broadcast. */
object BadgeUtils {
    fun setCount(count: Int, context: Context) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", count)
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", launcher.className))
    }
}
