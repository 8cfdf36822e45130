/*
 * Bundles a user id string with a UserInfo in read-only properties.
 */
package cn.dorlatec.uniportal.common.bean

data class ModifyUser(
    val userId:String,
    val userInfo:UserInfo,
)
