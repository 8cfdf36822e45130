package cn.dorlatec.uniportal.common.utils

/**
 * 头像上显示的简称：取姓名的后两个字，两个字的姓名只取第二个字，更短的原样返回，null 返回 ""。
 */
fun simpleName(name: String?): String {
    if (name == null) return ""
    return when {
        name.length == 2 -> name.substring(1)
        name.length > 2 -> name.substring(name.length - 2)
        else -> name
    }
}
