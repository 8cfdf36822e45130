/*
 * Immutable wrapper around one User, whose UserX is reached through user.user.
 */
package cn.dorlatec.uniportal.common.bean

data class UserBean(
    val user: User
)
