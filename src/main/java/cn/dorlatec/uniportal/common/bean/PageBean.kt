/*
 * Wraps one page of results as a total count plus items, which start as null.
 */
package cn.dorlatec.uniportal.common.bean

class PageBean<T>(
    var total: Int = 0,
    var items: Items<T>? = null)
