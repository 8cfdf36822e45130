/*
 * All four properties are private; options accepts any type and defaults to null.
 */
package cn.dorlatec.uniportal.common.bean

data class MailBizContent(
		private var _token: String,
		private var user_at_domain: String,
		private var attrs: String,
		private var options: Any? = null
)
