/*
 * Immutable pairing of a code string with a UserX object.
 */
package cn.dorlatec.uniportal.common.bean

data class User(
    val code: String,
    val user: UserX
)
