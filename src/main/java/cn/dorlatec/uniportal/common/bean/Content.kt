/*
 * Immutable triple of action, content and type strings, compared field by field as a data class.
 */
package cn.dorlatec.uniportal.common.bean

data class Content(
    val action: String,
    val content: String,
    val type: String
)
