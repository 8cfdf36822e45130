/*
 * Five required non-null strings; none has a default, so every one must be supplied.
 */
package cn.dorlatec.uniportal.common.bean

data class InfoChange(
		val name: String,
		val description: String,
		val announcement: String,
		val owner: String,
		val uuid: String
)
