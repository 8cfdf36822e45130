/*
 * Creates the BacklogService client lazily on first access against Constants.BASE_URL;
 * SYNCHRONIZED makes concurrent first calls share one instance.
 */
package cn.dorlatec.uniportal.backlog.api

import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.api.UniPortalApiProvider

val backlogApi: BacklogService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    UniPortalApiProvider.instance.createService(
        BacklogService::class.java,
        Constants.BASE_URL
    )
}
