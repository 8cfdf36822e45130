package cn.com.dorlatec.base.network

import com.google.gson.GsonBuilder
import java.nio.charset.StandardCharsets
import okhttp3.Response

/** What the gateway envelope carries: the api method, its version and the business content. */
class BizParams(val method: String, body: Any?, val version: String) {
    val biz_content = body
}

/** The xml body is sent under its business key. */
fun genXMLBizParams(method: String, xmlData: String, bizKey: String, version: String) =
    BizParams(method, hashMapOf(bizKey to xmlData), version)

fun getGsonBuilder(): GsonBuilder = GsonBuilder().disableHtmlEscaping()

/** Reads the whole body without consuming it, so the response can still be handed on. */
fun getResponseBodyString(response: Response): String? {
    val body = response.body ?: return null
    val source = body.source()
    source.request(Long.MAX_VALUE)
    return source.buffer.clone().readString(body.contentType()?.charset() ?: StandardCharsets.UTF_8)
}

@JvmName("responseBodyString")
fun Response.getResponseBodyString(): String? = getResponseBodyString(this)
