/*
 * Six required non-null strings, including version and publish_time, with no defaults.
 */
package cn.dorlatec.uniportal.common.bean

data class LastUniBean(
		val note: String,
		val publish_time: String,
		val type: String,
		val user_code: String,
		val user_name: String,
		val version: String
)
