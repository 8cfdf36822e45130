/*
 * Department record in which every field, ids included, is a non-null String.
 */
package cn.dorlatec.uniportal.message.bean

data class Dept(
    val code: String,
    val his_dept_id: String,
    val id: String,
    val name: String,
    val org_id: String,
    val parent_id: String,
    val wework_dept_id: String
)
