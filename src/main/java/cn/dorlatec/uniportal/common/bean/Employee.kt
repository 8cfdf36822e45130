/*
 * Employee profile joining contact text, one Care record, and lists of Dept and Org memberships.
 */
package cn.dorlatec.uniportal.common.bean

data class Employee(
    val address: String,
    val avatar: String,
    val care: Care,
    val depts: List<Dept>,
    val orgs: List<Org>,
    val phone: String,
    val position: String
)
