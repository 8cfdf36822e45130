/*
 * Pairs a changed user's userId with that user's UserInfo; both are required.
 */
package cn.dorlatec.uniportal.common.bean

data class MemberChange(
		//变更用户ID
		val userId: String,
		//用户信息
		val userInfo: UserInfo
)
