/*
 * Immutable message record sharing its core fields with PayloadBean. Here success is a required
 * Boolean, and timeStamp is returned exactly as stored, with no formatting.
 */
package cn.dorlatec.uniportal.common.bean

data class SocketMsgBean(
    val appId: String,
    val chatType: String,
    val contactId: String,
    val content: String,
    val eventType: String,
    val extend: String,
    val fromUser: String,
    val messageType: String,
    val success: Boolean,
    val timeStamp: String,
    val toUser: String,
    val uuid: String
)
