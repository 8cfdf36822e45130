/*
 * phone, is_first and is_pass_modified are read-only and stay at their defaults; the rest are
 * mutable.
 */
package cn.dorlatec.uniportal.common.bean

class LocalToken {
	val phone: String = ""
	val is_first: Int = 0
	val is_pass_modified: Int = 0
	var access_token: String = ""
	var refresh_token: String = ""
	/**
	 * Expiry values are kept as strings that start empty.
	 */
	var expires_in: String = ""
	var refresh_expires_in: String = ""
	var local_expires_second: String = ""
	var local_refresh_expires_second: String = ""
}
