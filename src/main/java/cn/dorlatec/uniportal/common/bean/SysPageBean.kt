/*
 * Mutable generic page wrapper in which every field has a default and items may be null.
 */
package cn.dorlatec.uniportal.common.bean

class SysPageBean<T>(
    var total: Int = 0,
    var page : Int = 0 ,
    var limit : Int = 0 ,
    var classify :String = "",
    var items : List<T>? = null
)
