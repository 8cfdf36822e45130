/*
 * Wraps exactly one GroupInfoBean, exposed through the groupInfo property.
 */
package cn.dorlatec.uniportal.common.bean

data class GroupBean(
    val groupInfo: GroupInfoBean
)
