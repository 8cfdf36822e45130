/*
 * Carries one mutable show flag, held as a string rather than a boolean.
 */
package cn.dorlatec.uniportal.common.bean

data class RedPointBean(
    var showFlag: String
)
