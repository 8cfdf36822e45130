/*
 * Decrypts API responses after the request runs. When a JSON body's code is 10000, its data field
 * is decrypted with the platform's AES key, optionally turned from XML into JSON, logged, and sent
 * on as the new body. Bodies with any other code pass on with their text unchanged but typed as
 * JSON. Any parse or decrypt error reaches the caller as an IOException.
 */
package cn.com.dorlatec.base.network.interceptor

import cn.dorlatec.uniportal.common.utils.ApiUtils
import cn.com.dorlatec.base.network.InternetPlatform
import cn.com.dorlatec.base.network.getResponseBodyString
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

class AESInterceptor(private val platform: InternetPlatform) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        // Read before proceeding; the value "xml" means the decrypted data is XML and is converted
        // to JSON below.
        val apiDataType = originalRequest.header("api-data-type")

        val response = chain.proceed(originalRequest)

        val mediaType = "application/json".toMediaType()
        val oldResponseBody = response.getResponseBodyString()

        // A null or empty body is returned as is, with no parsing.
        if(oldResponseBody.isNullOrEmpty()){
            return response
        }

        try {
            // A body that is not JSON, or has no integer code, throws here and becomes the
            // IOException below.
            val jsonObject = JSONObject(oldResponseBody)
            if (jsonObject.getInt("code") == 10000) {
                val dataString = jsonObject.getString("data")
                val decryptedData = ApiUtils.decrypt(dataString, platform.aesKey)

                //如果是xml格式
                val result = if(apiDataType == "xml"){
                    // The Response wrapper tags are stripped first, so the converted JSON holds
                    // the inner elements at top level rather than under a Response key.
                    val realDecryptedData = decryptedData
                        .replace("<Response>", "")
                        .replace("</Response>", "")
                    XmlToJson.Builder(realDecryptedData).build().toString()
                }else{
                    decryptedData
                }

                //记录日志
                logData(originalRequest, decryptedData)

                val newResponseBody = result.toResponseBody(mediaType)
                return response.newBuilder().body(newResponseBody).build()
            }
        } catch (e: Exception) {
            throw IOException(e)
        }
        val newResponseBody = oldResponseBody.toResponseBody(mediaType)
        return response.newBuilder().body(newResponseBody).build()
    }

    private fun logData(request: Request, decryptedData: String) {
        val requestBuffer = Buffer()
        // A body-less request is logged as "No Params".
        request.body?.writeTo(requestBuffer)
        val requestBody = requestBuffer.readUtf8()
        LogUtils.i(
            request.method + " " + request.url,
            if (request.headers.toString().isEmpty()) "No Headers" else GsonUtils.toJson(request.headers.toMultimap()),
            requestBody.ifEmpty { "No Params" },
            if (decryptedData.length > 1000) "↓↓↓\n${decryptedData}" else decryptedData
        )
    }

}
