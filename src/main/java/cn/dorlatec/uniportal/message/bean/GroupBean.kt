/*
 * Group entry from getGroupList; affiliations_count is its only numeric field.
 */
package cn.dorlatec.uniportal.message.bean

data class GroupBean(
    val affiliations_count: Int,
    val app_id: String,
    val name: String,
    val user_id: String,
    val uuid: String
)
