/*
 * Generic list holder, not a data class; data is null unless given.
 */
package cn.dorlatec.uniportal.common.bean

class Items<T>(
		val data: List<T>? = null
)
