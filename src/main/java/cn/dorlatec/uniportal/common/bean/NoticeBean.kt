/*
 * Holds one notice as an immutable value: every property is a non-null val with no default, so
 * callers must supply all 29 values, and dates and times stay as plain strings with no parsing.
 */
package cn.dorlatec.uniportal.common.bean

/**
 * As a data class, equality and hashing compare all 29 properties, so two notices sharing an id
 * but differing in any other field are not equal.
 */
data class NoticeBean(val authorName: String,
                      val categoryId: String,
                      val createBy: String,
                      val createDate: String,
                      val createUser: String,
                      val delFlag: Boolean,
                      val fileId: String,
                      val frequency: String,
                      val id: String,
                      val importance: Int,
                      val keyword: String,
                      val mark: Int,
                      val readMark: String,
                      val readMarkName: String,
                      val releaseTime: String,
                      val releaseUser: Int,
                      val scopestaff: String,
                      val scopestaffId: String,
                      val text: String,
                      val title: String,
                      val top: Int,
                      val types: Int,
                      val unread: String,
                      val upAddress: String,
                      val updateBy: String,
                      val updateDate: String,
                      val updateUser: String,
                      val vpHeight: Double,
                      val vpWidth: Double)
