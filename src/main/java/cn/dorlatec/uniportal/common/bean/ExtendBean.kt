/*
 * Immutable strings giving a business type, from and to ids and names, and tMetaData and tType.
 */
package cn.dorlatec.uniportal.common.bean

data class ExtendBean(
    val biz_type: String,
    val fromId: String,
    val fromName: String,
    val toId: String,
    val toName: String,
    val tMetaData: String,
    val tType: String
)
