/*
 * Holds one organisation record; parent_id and wework_org_id are typed Any, so callers must cast
 * them.
 */
package cn.dorlatec.uniportal.common.bean

data class Org(
    val code: String,
    val his_org_id: String,
    val id: Int,
    val name: String,
    val parent_id: Any,
    val wework_org_id: Any
)
