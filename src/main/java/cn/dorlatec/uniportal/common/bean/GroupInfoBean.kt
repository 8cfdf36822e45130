/*
 * Five required non-null strings; GroupBean holds one of these as groupInfo.
 */
package cn.dorlatec.uniportal.common.bean

data class GroupInfoBean(
    val announcement: String,
    val app_id: String,
    val description: String,
    val name: String,
    val uuid: String
)
