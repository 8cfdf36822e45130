/*
 * Holds one record as an immutable data class, so its equality, hashCode, toString and copy are
 * generated from all thirty constructor properties.
 */
package cn.dorlatec.uniportal.backlog.bean

/**
 * Two instances are equal only when every field matches, so records sharing an id but differing in
 * status or updateDate compare unequal. Dates and times stay raw strings and are not parsed here.
 */
data class ToReadBean(
    val createBy: String,
    val createDate: String,
    val createUser: String,
    val createdTime: String,//传阅时间
    val delFlag: Boolean,
    val docId: String,
    val endTime: String,
    val fromuserId: String,
    val fromuserName: String,
    val id: String,
    val initiatorId: String,
    val initiatorName: String,
    val neifatype: String,
    val objecttype: Int,
    val opinion: String,
    val passreadProgress: String,
    val passreadType: String,
    val processId: String,
    val processName: String,
    val processUrl: String,
    val status: String,
    val taskName: String,
    val tips: String,
    val title: String,
    val touserId: String,
    val touserName: String,
    val updateBy: String,
    val updateDate: String,
    val updateUser: String,
    val workitemId: String
)
