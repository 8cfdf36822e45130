/*
 * Department record with numeric and string ids; parent_id is typed Any, so its type is
 * unconstrained.
 */
package cn.dorlatec.uniportal.common.bean

data class Dept(
    val code: String,
    val his_dept_id: String,
    val id: Int,
    val name: String,
    val org_id: Int,
    val parent_id: Any,
    val wework_dept_id: String
)
