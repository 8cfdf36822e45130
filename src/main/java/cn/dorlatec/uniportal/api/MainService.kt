/*
 * Declares a Retrofit service whose suspend calls all POST to gateway/index. The api-method header
 * picks the backend operation, and each call sends a BizContent body and gets its payload wrapped
 * in ApiResponse.
 */
package cn.dorlatec.uniportal.api

import cn.dorlatec.uniportal.bean.VersionBean
import cn.dorlatec.uniportal.common.api.ApiResponse
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.CodeBean
import cn.dorlatec.uniportal.common.bean.MobileAppBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every method shares one URL, so a new call differs from the others only by its headers and its
 * response type.
 */
interface MainService {
    /**
     * 通过token获取code
     */
    @Headers("api-method: uc.portal.getcodebytoken", "api-version: v1.0", "api-data-type: json")
    @POST("gateway/index")
    suspend fun codeByToken(@Body bizContent: BizContent): ApiResponse<CodeBean>

    /**
     * 获取版本信息
     */
    @Headers("api-method: app.distribution.getversion", "api-version: v1.0", "api-data-type: json")
    @POST("gateway/index")
    suspend fun getVersion(@Body bizContent: BizContent): ApiResponse<VersionBean>

    /**
     * 获取用户的移动应用
     */
    @Headers("api-method: uc.portal.mobile-apps", "api-version: v1.0", "api-data-type: json")
    @POST("gateway/index")
    suspend fun getMobileApps(@Body bizContent: BizContent): ApiResponse<List<MobileAppBean>>
}
