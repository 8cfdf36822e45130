/*
 * Builds the TokenService against Constants.BASE_URL on first use; the synchronized lazy makes
 * concurrent first accesses share one instance.
 */
package cn.dorlatec.uniportal.common.api

import cn.dorlatec.uniportal.common.Constants

val tokenApi: TokenService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    UniPortalApiProvider.instance.createService(TokenService::class.java, Constants.BASE_URL)
}
