/*
 * Builds the body of a gateway call: app id, token, a fresh nonce and the business fields, a sign
 * over that plain map plus signKey, then biz_content swapped for its encrypted JSON.
 */
package cn.dorlatec.uniportal.common.utils

import cn.com.dorlatec.base.ext.toJsonStr
import cn.com.dorlatec.base.network.BizParams
import cn.com.dorlatec.base.network.InternetPlatform
import cn.com.dorlatec.base.network.getGsonBuilder
import com.blankj.utilcode.util.LogUtils
import java.util.HashMap
import java.util.UUID

fun genReqParams(params: BizParams, platform: InternetPlatform): HashMap<String, Any?> {
    val requestBody = HashMap<String, Any?>().apply {
        put("app_id", platform.appId)
        put("token_type", "api_credentials")
        put("token", platform.token)
        // 32 hex characters, so each request and therefore each sign differs.
        put("nonce_str", UUID.randomUUID().toString().replace("-", ""))
        put("method", params.method)
        put("version", params.version)
        put("biz_content", params.biz_content)
    }
    val bizContent = getGsonBuilder().create().toJson(requestBody["biz_content"]!!)
    // Signed before encryption, so the sign covers the plain biz_content.
    requestBody["sign"] = ApiUtils.sm3Sign(requestBody.toJsonStr() + platform.signKey)
    requestBody["biz_content"] = ApiUtils.encrypt(bizContent, platform.aesKey)
    // the token is left out of the logged request
    LogUtils.i(params.method,
        bizContent,
        getGsonBuilder().create().toJson(requestBody - "token")
    )
    return requestBody
}
