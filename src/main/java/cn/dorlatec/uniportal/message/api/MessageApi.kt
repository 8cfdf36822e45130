/*
 * Builds the shared MessageService against Constants.BASE_URL on first access; the synchronized
 * lazy gives concurrent first callers one instance.
 */
package cn.dorlatec.uniportal.message.api

import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.api.UniPortalApiProvider

val messageApi: MessageService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    UniPortalApiProvider
        .instance
        .createService(MessageService::class.java, Constants.BASE_URL)
}
