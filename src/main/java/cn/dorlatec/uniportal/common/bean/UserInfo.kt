/*
 * Immutable profile record in which type defaults to "ec" and phone defaults to empty, and both
 * may be null.
 */
package cn.dorlatec.uniportal.common.bean

data class UserInfo(
    val metadata: String,
    val name: String,
    val vatar: String,
    val type: String? = "ec",
    val phone: String? = "",
)
