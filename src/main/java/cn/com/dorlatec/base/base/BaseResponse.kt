package cn.com.dorlatec.base.base

/**
 * The gateway's answer: code 10000 is success, any other code comes with a message for the user.
 */
open class BaseResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
) {
    fun isSuccess() = code == 10000
}
