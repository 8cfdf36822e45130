/*
 * Retrofit declaration of the token-refresh call: a POST to gateway/index whose headers pick the
 * gateway method, version and data type, with BizContent as the request body.
 */
package cn.dorlatec.uniportal.common.api

import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.RefreshToken
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TokenService {

    @Headers(
        "api-method: uc.portal.refreshtoken",
        "api-version: v1.0",
        "api-data-type: json"
    )
    @POST("gateway/index")
    suspend fun refreshToken(@Body bizContent: BizContent): ApiResponse<RefreshToken>
}
