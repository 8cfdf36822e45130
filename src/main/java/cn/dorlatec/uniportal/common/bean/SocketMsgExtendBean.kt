/*
 * Immutable record of sender and receiver ids and names plus session and type values, where every
 * field is a required String.
 */
package cn.dorlatec.uniportal.common.bean

data class SocketMsgExtendBean(
    val biz_type: String,
    val fromId: String,
    val fromName: String,
    val toId: String,
    val toName: String,
    val tMetaData: String,
    val session_id: String,
    val session_val: String,
    val tType: String
)
