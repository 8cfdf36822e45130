/*
 * Immutable data class holding a user's identifier, contact and messaging fields plus a nested
 * Employee.
 */
package cn.dorlatec.uniportal.common.bean

data class UserX(
    val acc_name: String,
    val email: String,
    val empl_id: String,
    val employee: Employee,
    val name: String,
    val tel: String,
    val wechat_id: String,
    val wework_userid: String
)
