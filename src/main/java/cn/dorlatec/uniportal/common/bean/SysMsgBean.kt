/*
 * Immutable message record with id, session id, text and unread count; timestamps are kept as
 * strings, and deleted_at accepts any non-null value.
 */
package cn.dorlatec.uniportal.common.bean

data class SysMsgBean(
    val created_at: String,
    val deleted_at: Any,
    val id: String,
    val message: String,
    val session_id: String,
    val unread: Int,
    val updated_at: String
)
