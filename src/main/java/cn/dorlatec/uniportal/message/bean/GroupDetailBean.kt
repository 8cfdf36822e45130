package cn.dorlatec.uniportal.message.bean

import cn.dorlatec.uniportal.common.bean.InfoChange

/** A group's information and its members. */
data class GroupDetailBean(
    val groupInfo: InfoChange,
    val groupUser: List<MemberBean>
)
