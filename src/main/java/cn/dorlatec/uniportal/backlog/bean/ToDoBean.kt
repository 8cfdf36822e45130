/*
 * Holds one to-do task record as an immutable data class whose fields are all strings except two
 * Boolean flags.
 */
package cn.dorlatec.uniportal.backlog.bean

/**
 * Every parameter is required and non-null, so a caller must supply all of them, and equals,
 * hashCode and copy compare or copy every field.
 */
data class ToDoBean(
    val assignee: String,
    val bizId: String,
    val bizKey: String,
    val bizRole: String,
    val bizTitle: String,
    val claimTime: String,
    val createTime: String,
    val duration: String,
    val durationStr: String,
    val endTime: String,
    val excutionId: String,
    val formPath: String,
    val initiator: String,
    val isBack: Boolean,
    val isClaim: Boolean,
    val lastUserId: String,
    val procDefId: String,
    val procDefKey: String,
    val procDefName: String,
    val procInsId: String,
    val taskDefKey: String,
    val taskId: String,
    val taskName: String,
    val tenantId: String
)
