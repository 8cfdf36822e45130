/*
 * Immutable value holding three text fields: intro, specialty and tag, nested in Employee.
 */
package cn.dorlatec.uniportal.common.bean

data class Care(
    val intro: String,
    val specialty: String,
    val tag: String
)
