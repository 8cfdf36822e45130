/*
 * Holds a list of Data entries together with an isMore value typed as Int.
 */
package cn.dorlatec.uniportal.common.bean

data class ReplyDataBean(
    val data: List<Data>,
    val isMore: Int
)
