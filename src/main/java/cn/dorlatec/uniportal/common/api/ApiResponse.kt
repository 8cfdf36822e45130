package cn.dorlatec.uniportal.common.api

import cn.com.dorlatec.base.base.BaseResponse

/** The decrypted gateway answer {code, msg, data}. */
class ApiResponse<T> : BaseResponse<T>()
