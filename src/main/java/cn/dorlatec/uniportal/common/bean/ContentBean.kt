/*
 * Bundles affiliations, info and member changes, group, operator and type; affiliationsCount is
 * stored separately from the list's size.
 */
package cn.dorlatec.uniportal.common.bean

data class ContentBean(
    val affiliations: List<Affiliation>,
    val affiliationsCount: Int,
    val infoChange: InfoChange,
    val memberChange: List<MemberChange>,
    val group: GroupBean,
    val operator: Operator,
    val type: String
)
