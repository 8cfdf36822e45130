/*
 * Immutable wrapper holding a single URL string, app_wdt_url.
 */
package cn.dorlatec.uniportal.common.bean

data class UniUrlBean(
    val app_wdt_url: String
)
