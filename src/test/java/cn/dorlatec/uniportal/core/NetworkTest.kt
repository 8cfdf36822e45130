/*
 * Tests of the networking stack: real calls to the test server through the app's API objects,
 * OkHttp clients built with the app's own configuration plus a fake answering interceptor in place
 * of the network, a BaseViewModel request that fails, and the local cache. A fresh start runs
 * before each test so no token or cached value carries over. The fake interceptor is added last,
 * so every app interceptor sees the request before it and the answer after it.
 */
package cn.dorlatec.uniportal.core

import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.exception.DorlatecException
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.base.network.InternetPlatform
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.api.TokenInterceptor
import cn.dorlatec.uniportal.common.api.UniPortalApiProvider
import cn.dorlatec.uniportal.common.bean.PayloadBean
import cn.dorlatec.uniportal.common.utils.ApiUtils
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import cn.dorlatec.uniportal.api.mainApi
import cn.com.dorlatec.base.network.interceptor.TokenInterceptor as BaseTokenInterceptor
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.LocalToken
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.freshStart
import cn.dorlatec.uniportal.mine.api.mineApi
import cn.dorlatec.uniportal.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniportal.server.Server

/** The gateway pipeline: Retrofit → TokenInterceptor → WrapParamsInterceptor → AESInterceptor → server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    @Before
    fun setUp() = freshStart()

    /**
     * Wraps the credentials in the BizContent envelope that the API methods take. Only '123456' is
     * used as the accepted password; 'wrong' is refused.
     */
    private fun loginBody(password: String) = BizContent(body = hashMapOf("account" to "zhangsan", "password" to password))

    @Test
    fun loginAndVersionCallsGoThroughTheWholePipeline() = runBlocking {
        val token = mineApi.login(loginBody("123456"))
        assertTrue(token.isSuccess())
        // getBaseInfo is given the access token from the login, so a correct name shows that the
        // token came back usable.
        val info = mineApi.getBaseInfo(BizContent(body = hashMapOf("token" to token.data!!.access_token)))
        assertEquals("张三", info.data!!.empl_name)
        assertEquals("1.0.0", mainApi.getVersion(BizContent(body = hashMapOf("platform" to "android"))).data!!.version)
    }

    @Test
    fun anExpiredAppTokenIsRefreshedAndTheCallRetriedOnce() = runBlocking {
        assertTrue(mineApi.login(loginBody("123456")).isSuccess())
        // The server treats app tokens issued so far as expired. The next login must still
        // succeed, which relies on the token being refreshed and the call retried.
        Server.expireAppTokens()
        assertTrue(mineApi.login(loginBody("123456")).isSuccess())
    }

    /** Stands in for the network: every request gets [code] and [body]. */
    private fun answer(code: Int, body: String) = Interceptor {
        // Builds the answer without calling proceed(), so no request goes past this interceptor.
        Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(code).message("").body(body.toResponseBody()).build()
    }

    @Test
    fun aBodilessRequestPassesThePipelineAndItsAnswerIsDecrypted() {
        val client = UniPortalApiProvider().configOkHttp(OkHttpClient.Builder())
            .addInterceptor(answer(200, """{"code":10000,"data":"${ApiUtils.encrypt("{\"page\":1}", Constants.AES_KEY)}"}""")).build()
        // A GET with no body must pass through the wrapping and encryption steps without error.
        client.newCall(Request.Builder().url(Server.BASE + "gateway/index").build()).execute().use {
            assertEquals("{\"page\":1}", it.body!!.string())
        }
        assertEquals(20000, client.readTimeoutMillis) // a silent server gives up after 20 s
    }

    @Test
    fun aBodyThatIsNotJsonPassesTheTokenCheckUnchanged() {
        // Token 't' is set so the token interceptors act on the request. Both the app's
        // interceptor and the base library's interceptor are checked.
        val platform = InternetPlatform(Constants.APP_ID, Constants.APP_KEY, Constants.AES_KEY, Constants.SIGN_KEY, Constants.BASE_URL).apply { token = "t" }
        for (tokens in listOf(TokenInterceptor(platform), BaseTokenInterceptor(platform))) {
            // An HTML body for a 502 can't be read as JSON by the token check. Its code and body
            // must come back unchanged.
            val client = OkHttpClient.Builder().addInterceptor(tokens).addInterceptor(answer(502, "<html>Bad Gateway</html>")).build()
            client.newCall(Request.Builder().url(Server.BASE + "gateway/index").build()).execute().use {
                assertEquals(502 to "<html>Bad Gateway</html>", it.code to it.body!!.string())
            }
        }
    }

    @Test
    fun aMessageWithoutATimeShowsNoTime() = assertEquals("", Gson().fromJson("{}", PayloadBean::class.java).timeStamp)

    @Test
    fun aRefusedCallReachesTheErrorBranchWithTheServersMessage() {
        var error: Throwable? = null
        var loading = mutableListOf<Boolean>()
        val vm = BaseViewModel()
        vm.showLoading.observeForever { loading.add(it) }
        // The wrong password makes the server refuse the login, so only the error lambda runs.
        vm.request({ mineApi.login(loginBody("wrong")) }, { }, { error = it }, showLoading = true)
        waitUntil("error") { error != null }
        assertTrue(error is DorlatecException)
        assertEquals("账号或密码错误", error!!.message)
        // showLoading goes true when the call starts and back to false after the error, with no
        // other values between.
        assertEquals(listOf(true, false), loading)
    }

    @Test
    fun localCacheKeepsValuesAndClearDataClearsAllButKeptOnes() {
        LocalCommonCache.setLocalTokenInfo(LocalToken().apply { access_token = "t1" })
        LocalCommonCache.softKeyboardHeight = 600
        assertTrue(LocalCommonCache.isLogin)
        assertEquals("t1", LocalCommonCache.localTokenData!!.access_token)
        LocalCommonCache.clearData()
        assertFalse(LocalCommonCache.isLogin)
        assertEquals(null, LocalCommonCache.localTokenData)
        // softKeyboardHeight survives clearData, while the token and the login state are cleared.
        assertEquals(600, LocalCommonCache.softKeyboardHeight)
    }
}
