/*
 * Department entry returned by getDepts and searchDepts; every field is a non-null String.
 */
package cn.dorlatec.uniportal.message.bean

data class DeptsBean(
    val dept_code: String,
    val dept_id: String,
    val dept_logo: String,
    val dept_name: String,
    val his_dept_id: String,
    val parent_id: String
)
