package cn.dorlatec.uniportal.common.bean

import java.util.Objects

/**
 * unReadCount is a constructor property, so the generated equals, copy and toString include it
 * even though hashCode ignores it.
 */
data class MobileAppBean(
    val app_id: String,
    val app_logo: String,
    val app_name: String,
    val column_logo: String,
    val column_name: String,
    val column_order: Int,
    val order: Int,
    val column_hidden:String,
    val intro: String,
    val mobile_logo: String,
    val params: String,
    val path: String,
    val third_app_id: String,
    val type: String,
    val url: String,
    var unReadCount: Int = 0
) {
    // Hash by app id only; equal beans always share the same app id.
    override fun hashCode(): Int {
        return Objects.hash(app_id)
    }
}
