/*
 * Rewrites each outgoing request body into the envelope built by genReqParams, steered by request
 * headers. api-data-type picks the format and defaults to json, api-method and api-biz-key name
 * the call, and api-version defaults to v1.0. JSON bodies are parsed into a map and wrapped as
 * BizParams, XML text is wrapped by genXMLBizParams, and form-data bodies become a multipart
 * upload of one file plus the envelope's fields. Every non-multipart body is sent as UTF-8 JSON,
 * and the HTTP method and headers are kept.
 */
package cn.com.dorlatec.base.network.interceptor

import cn.com.dorlatec.base.ext.toJsonStr
import cn.com.dorlatec.base.network.BizParams
import cn.com.dorlatec.base.network.InternetPlatform
import cn.dorlatec.uniportal.common.utils.genReqParams
import cn.com.dorlatec.base.network.genXMLBizParams
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 包装请求参数拦截器
 */
class WrapParamsInterceptor(private val platform: InternetPlatform) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(wrapParams(chain.request()))

    /** Reads JSON numbers as Long where they are whole, so 5 is sent as 5, not 5.0. */
    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    private fun wrapParams(originRequest: Request): Request {

        //api-data-type
        val apiDataType = originRequest.header("api-data-type") ?: "json"

        // api-method is needed by the xml, json and form-data branches and api-biz-key by xml
        // only; a missing one throws NullPointerException at its !! below.
        val method = originRequest.header("api-method")
        val bizKey = originRequest.header("api-biz-key")
        val apiVersion = originRequest.header("api-version") ?: "v1.0"


        //获取请求体,老的请求体
        val requestBodyBuffer = Buffer()
        originRequest.body?.writeTo(requestBodyBuffer)

        // A missing or empty body is sent unchanged, without wrapping.
        if(requestBodyBuffer.size == 0L){
            return originRequest
        }

        val jsonStr = requestBodyBuffer.readUtf8()

        //封装请求参数
        val realMediaType: MediaType = "application/json; charset=UTF-8".toMediaType()
        val realRequestBody = when (apiDataType) {
            "xml" -> {
                val bizParams = genXMLBizParams(
                    method = method!!,
                    xmlData = jsonStr,
                    bizKey = bizKey!!,
                    version = apiVersion,
                )
                genReqParams(bizParams, platform).toJsonStr().toRequestBody(realMediaType)
            }

            "json" -> {
                // Throws if api-method was absent, and otherwise smart-casts method to non-null
                // for BizParams below.
                method!!
                var requestBodyFlat: Any? = null
                // A body that is not a JSON object fails here with its parse error.
                runCatching {
                    requestBodyFlat = gson.fromJson(jsonStr, object : TypeToken<HashMap<String, Any?>>() {}.type)
                }.getOrThrow()
                val bizParams = BizParams(method = method, body = requestBodyFlat as HashMap<String, Any?>, version = apiVersion)
                genReqParams(bizParams, platform).toJsonStr().toRequestBody(realMediaType)
            }

            "form-data" -> {
                //封装form-data，从jsonStr获取字段
                var jsonObject: Any? = null
                runCatching {
                    jsonObject = gson.fromJson(jsonStr, object : TypeToken<HashMap<String, Any?>>() {}.type)
                }.getOrThrow()

                //外层的请求体
                val body = jsonObject as HashMap<String, Any?>
                // Gson decodes nested objects in a HashMap<String, Any?> target as LinkedTreeMap,
                // so the body key must hold a JSON object. For {"body":{"file":"/x/a.jpg","id":3}}
                // the path is /x/a.jpg and only id stays in the inner map.
                val innerBody = body["body"] as LinkedTreeMap<String, Any?>
                // 获取文件路径
                val filePath = innerBody["file"].toString()
                innerBody.remove("file")

                method!!
                // The whole outer map, now without the file path, is wrapped; each resulting entry
                // becomes a text form field using its value's toString().
                val reqParams = genReqParams(BizParams(method = method, body = body, version = apiVersion), platform)

                val file = File(filePath)
                val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

                MultipartBody.Builder().apply {
                    setType(MultipartBody.FORM)
                    // The file part is named file and uses the file's own name, a.jpg in the
                    // example above.
                    addFormDataPart("file", file.name, requestFile)
                    reqParams.forEach {
                        addFormDataPart(it.key, it.value.toString())
                    }
                }.build()
            }

            else -> {
                // Unknown types keep the original text but are relabelled as application/json.
                jsonStr.toRequestBody(realMediaType)
            }
        }

        return originRequest.newBuilder()
            .method(originRequest.method, realRequestBody)
            .build()
    }
}
