/*
 * Immutable holder of a title, a classify label and a list of Content entries.
 */
package cn.dorlatec.uniportal.common.bean

data class SysContentBean(
    val classify: String,
    val content: List<Content>,
    val title: String
)
