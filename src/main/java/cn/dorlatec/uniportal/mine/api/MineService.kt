/*
 * Declares this module's gateway calls as Retrofit suspend functions. Every call posts a
 * BizContent body to the same gateway/index path, and only the api-method header selects which
 * operation the server runs. The version and data type headers are the same on every call. Each
 * reply is wrapped in ApiResponse carrying the bean for that operation.
 */
package cn.dorlatec.uniportal.mine.api

import cn.dorlatec.uniportal.common.api.ApiResponse
import cn.dorlatec.uniportal.common.bean.BaseInfoBean
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.CodeBean
import cn.dorlatec.uniportal.common.bean.LocalToken
import cn.dorlatec.uniportal.common.bean.UserBean

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * auth相关Api接口
 */
interface MineService {

    /**
     * 通过token获取uni应用的code
     */
    @Headers(
        "api-method: uc.portal.getcodebytoken",
        "api-version: v1.0",
        "api-data-type: json"
    )
    /**
     * Adding an operation means a new api-method header on this same path, not a new URL.
     */
    @POST("gateway/index")
    suspend fun codeByToken(@Body bizContent: BizContent): ApiResponse<CodeBean>

    /**
     * 获取基础信息
     */
    @Headers(
        "api-method: uc.portal.baseinfo",
        "api-version: v1.0",
        "api-data-type: json"
    )
    @POST("gateway/index")
    suspend fun getBaseInfo(@Body bizContent: BizContent): ApiResponse<BaseInfoBean>

    /**
     * 获取用户基本信息
     */
    @Headers(
        "api-method: uc.contact.user",
        "api-version: v1.0",
        "api-data-type: json"
    )
    @POST("gateway/index")
    suspend fun getUser(@Body bizContent: BizContent): ApiResponse<UserBean>

    /**
     * 登录
     */
    @Headers(
        "api-method: uc.portal.login",
        "api-version: v1.0",
        "api-data-type: json"
    )
    @POST("gateway/index")
    suspend fun login(@Body bizContent: BizContent): ApiResponse<LocalToken>

}
