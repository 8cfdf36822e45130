/*
 * Handles tokens inside an OkHttp chain. With no token it fetches one before sending the request.
 * Otherwise it sends the request and checks the body for the expired-token code; if found, it
 * closes that response, refreshes and resends the same request once. refreshToken stores the token
 * in the shared InternetPlatform. A failed refresh returns a locally built 408 response rather
 * than throwing.
 */
package cn.dorlatec.uniportal.common.api

import android.util.Base64
import cn.com.dorlatec.base.network.InternetPlatform
import cn.com.dorlatec.base.network.getResponseBodyString
import com.blankj.utilcode.util.LogUtils
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection

class TokenInterceptor(private val platform: InternetPlatform) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An empty token means none has been fetched yet, so the refresh happens before the first
        // send.
        if (platform.token.isEmpty()) {
            return refreshTokenAndProceed(chain)
        }
        val response = chain.proceed(request)
        // A null body string becomes "{}", which isTokenExpired reads as not expired, so that
        // response is returned as is.
        val responseBodyString =
            getResponseBodyString(response) ?: "{}"
        return if (isTokenExpired(responseBodyString)) {
            // The first response is closed, and the same request is sent again after refreshing.
            response.close()
            refreshTokenAndProceed(chain)
        } else {
            response
        }
    }

    private fun refreshTokenAndProceed(chain: Interceptor.Chain): Response {
        val refreshTokenResult = refreshToken()
        LogUtils.i("refreshTokenAndProceed: $refreshTokenResult")
        // On failure the caller gets a 408 with an empty body built here, not a network response
        // or an exception.
        return if (!refreshTokenResult) {
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
                .message("刷新token失败")
                .body("".toResponseBody(null))
                .build()
        } else chain.proceed(chain.request())
    }

    // the server answers with code 50001 once the token has expired
    @Throws(IOException::class, JSONException::class)
    private fun isTokenExpired(responseStr: String): Boolean {
        // A missing or non-numeric code falls back to -777, so it reads as not expired; so does
        // a body that is not a JSON object.
        val jsonObject = runCatching { JSONObject(responseStr) }.getOrElse { return false }
        // For example, {"code":50001} gives true, while {"code":200} or {} gives false.
        return jsonObject.optInt("code", -777) == 50001
    }

    fun refreshToken(): Boolean {
        // baseUrl is joined to the path directly, so it must end with a slash for the path to form
        // correctly.
        val url = platform.baseUrl + "token/generate?grant_type=api_credentials"
        val okHttpClient = OkHttpClient()
        val builder = Request.Builder().url(url)
        val credentials = "${platform.appId}:${platform.appKey}"
        // NO_WRAP keeps the encoded "appId:appKey" on one line, as a header value requires.
        val encodedCredentials = Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
        val call = okHttpClient.newCall(builder.header("Authorization", encodedCredentials).build())
        try {
            // use closes the response whether the token is read or not.
            call.execute().use { response ->
                if (response.code == HttpURLConnection.HTTP_OK) {
                    val jsonToken = JSONObject(response.body!!.string())
                    LogUtils.i("refreshToken: access_token received=" + jsonToken.has("access_token"))
                    // If access_token is missing, getString throws, the result is a failure, and
                    // the method returns false with the token unchanged.
                    val token = kotlin.runCatching { jsonToken.getString("access_token") }
                    if(token.isSuccess) {
                        platform.token = token.getOrThrow()
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Network, HTTP or JSON errors all end up here and make the method return false.
            e.printStackTrace()
        }
        return false
    }
}
