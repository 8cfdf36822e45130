package cn.dorlatec.uniportal.core

import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.exception.DorlatecException
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.api.mainApi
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

    private fun loginBody(password: String) = BizContent(body = hashMapOf("account" to "zhangsan", "password" to password))

    @Test
    fun loginAndVersionCallsGoThroughTheWholePipeline() = runBlocking {
        val token = mineApi.login(loginBody("123456"))
        assertTrue(token.isSuccess())
        val info = mineApi.getBaseInfo(BizContent(body = hashMapOf("token" to token.data!!.access_token)))
        assertEquals("张三", info.data!!.empl_name)
        assertEquals("1.0.0", mainApi.getVersion(BizContent(body = hashMapOf("platform" to "android"))).data!!.version)
    }

    @Test
    fun anExpiredAppTokenIsRefreshedAndTheCallRetriedOnce() = runBlocking {
        assertTrue(mineApi.login(loginBody("123456")).isSuccess())
        Server.expireAppTokens()
        assertTrue(mineApi.login(loginBody("123456")).isSuccess())
    }

    @Test
    fun aRefusedCallReachesTheErrorBranchWithTheServersMessage() {
        var error: Throwable? = null
        var loading = mutableListOf<Boolean>()
        val vm = BaseViewModel()
        vm.showLoading.observeForever { loading.add(it) }
        vm.request({ mineApi.login(loginBody("wrong")) }, { }, { error = it }, showLoading = true)
        waitUntil("error") { error != null }
        assertTrue(error is DorlatecException)
        assertEquals("账号或密码错误", error!!.message)
        assertEquals(listOf(true, false), loading)
    }

    @Test
    fun localCacheKeepsValuesAndClearDataClearsAllButKeptOnes() {
        LocalCommonCache.setLocalTokenInfo(LocalToken().apply { access_token = "t1" })
        LocalCommonCache.softKeyboardHeight = 600
        assertTrue(LocalCommonCache.isLogin)
        assertEquals("t1", LocalCommonCache.localTokenInfo_2!!.access_token)
        LocalCommonCache.clearData()
        assertFalse(LocalCommonCache.isLogin)
        assertEquals(null, LocalCommonCache.localTokenInfo_2)
        assertEquals(600, LocalCommonCache.softKeyboardHeight)
    }
}
