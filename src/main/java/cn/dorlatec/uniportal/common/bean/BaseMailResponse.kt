package cn.dorlatec.uniportal.common.bean

/**
 * Wraps a T payload in a field named return, backtick-escaped because return is a keyword.
 */
data class BaseMailResponse<T>(
    val `return`: T
)
