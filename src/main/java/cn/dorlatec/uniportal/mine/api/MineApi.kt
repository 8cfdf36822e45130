/*
 * Lazily builds one shared MineService against the base URL; synchronized mode makes concurrent
 * first accesses create it once.
 */
package cn.dorlatec.uniportal.mine.api

import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.api.UniPortalApiProvider

import kotlin.LazyThreadSafetyMode

/**
 * 网络api
 */
val mineApi: MineService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    UniPortalApiProvider.instance
        .createService(MineService::class.java, Constants.BASE_URL)
}
