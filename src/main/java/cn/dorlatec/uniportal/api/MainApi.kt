/*
 * Exposes one shared MainService, created on first access by UniPortalApiProvider against
 * Constants.BASE_URL.
 */
package cn.dorlatec.uniportal.api

import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.api.UniPortalApiProvider
import kotlin.LazyThreadSafetyMode

val mainApi: MainService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    UniPortalApiProvider.instance.createService(MainService::class.java, Constants.BASE_URL)
}
