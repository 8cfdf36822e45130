/*
 * Holds a user code with a time string as two immutable fields.
 */
package cn.dorlatec.uniportal.mine.bean

data class QRCodeBean(val userCode: String, val time: String)
