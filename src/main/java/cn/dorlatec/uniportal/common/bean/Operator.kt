/*
 * Pairs an operator's user ID with its UserInfo as one immutable value.
 */
package cn.dorlatec.uniportal.common.bean

data class Operator(
    //操作者ID
    val userId: String,
    //操作者信息
    val userInfo: UserInfo
)
