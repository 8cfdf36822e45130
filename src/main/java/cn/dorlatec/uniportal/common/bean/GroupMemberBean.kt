/*
 * Pairs a userId with its UserInfo; role and nick_name are nullable and default to an empty
 * string.
 */
package cn.dorlatec.uniportal.common.bean

data class GroupMemberBean(
		//用户ID
		val userId: String,
		//用户基本信息
		val userInfo: UserInfo,
		//角色
		val role: String? = "",
		val nick_name: String? = ""
)
