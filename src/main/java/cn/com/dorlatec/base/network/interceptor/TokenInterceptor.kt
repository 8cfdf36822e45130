/*
 * Keeps an access token on the shared platform object for outgoing calls. A request made with no
 * token first fetches one. Otherwise the request runs, and if its JSON body carries code 50001 the
 * response is closed, a token is fetched, and the same request is sent once more with no second
 * check. A failed fetch yields a synthetic 408 response rather than an exception.
 */
package cn.com.dorlatec.base.network.interceptor

import android.util.Base64
import cn.com.dorlatec.base.network.InternetPlatform
import cn.com.dorlatec.base.network.getResponseBodyString
import java.net.HttpURLConnection
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class TokenInterceptor(private val platform: InternetPlatform) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 检查token是否为空
        if (platform.token.isEmpty()) {
            // 如果token为空，直接刷新token并继续请求
            return refreshTokenAndProceed(chain)
        }

        val response = chain.proceed(request)

        // 检查响应中是否有 token 过期提示
        val responseBody = response.getResponseBodyString()
        // 对 null 的防御性处理
        if (isTokenExpired(responseBody ?: "{}")) {
            // 如果 token 过期，去刷新 token
            response.close()
            // Closing releases the expired response before the request is sent again through the
            // chain.
            return refreshTokenAndProceed(chain)
        }

        return response
    }

    private fun refreshTokenAndProceed(chain: Interceptor.Chain): Response {
        // 刷新token并继续请求
        if (refreshToken()) {
            // chain.request() is the request this interceptor received, so the retry carries the
            // same URL, headers and body.
            return chain.proceed(chain.request())
        } else {
            // 如果刷新失败
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
                .message("刷新token失败")
                .build()
        }
    }

    /**
     * For example {"code":50001} gives true and {"code":200} gives false.
     */
    private fun isTokenExpired(responseStr: String): Boolean {
        // The default -777 means a missing code never counts as expired; a body that is not JSON
        // never does either.
        return runCatching { JSONObject(responseStr).optInt("code", -777) == 50001 }.getOrDefault(false)
    }

    private fun refreshToken(): Boolean {
        val url = "${platform.baseUrl}token/generate?grant_type=api_credentials"

        // A fresh client is made for each fetch, so this call does not pass through the
        // interceptors of the chain being served.
        val client = OkHttpClient()

        // 添加认证字符串
        val credentials = Base64.encodeToString("${platform.appId}:${platform.appKey}".toByteArray(), Base64.NO_WRAP)
        val call: Call = client.newCall(
            Request.Builder()
                .url(url)
                .header("Authorization", credentials)
                .build()
        )

        try {
            call.execute().use { response ->
                if (response.code == HttpURLConnection.HTTP_OK) {
                    val jsonData = JSONObject(response.body!!.string())
                    runCatching {
                        jsonData.getString("access_token")
                    }.onSuccess { tokenStr ->
                        platform.token = tokenStr
                        // Both use and onSuccess are inline, so this returns true from
                        // refreshToken itself, after use has closed the response; a 200 body
                        // without access_token falls through to false.
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
