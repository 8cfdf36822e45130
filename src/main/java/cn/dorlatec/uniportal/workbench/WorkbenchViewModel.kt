/*
 * Holds the workbench's three requests and the LiveData each one fills. getMobileApps asks for the
 * apps of the cached employee code, then drops hidden columns and sorts what is left. lastUni
 * fetches the latest mini-program version, and getUni fetches the package URL for a given version;
 * the fragment chains these two. Each failure shows its message as a toast and leaves its LiveData
 * unchanged.
 */
package cn.dorlatec.uniportal.workbench

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.api.mainApi
import cn.dorlatec.uniportal.backlog.api.backlogApi
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.LastUniBean
import cn.dorlatec.uniportal.common.bean.MobileAppBean
import cn.dorlatec.uniportal.common.bean.UniUrlBean
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toastShort

class WorkbenchViewModel : BaseViewModel() {

    /** 用户的移动应用，按栏目、再按应用排序，隐藏栏目已去掉 */
    val appsResult = MutableLiveData<List<MobileAppBean>>()
    var uniUrlResult = MutableLiveData<UniUrlBean>()
    var lastUniResult = MutableLiveData<LastUniBean>()

    fun getMobileApps() {
        request({
            mainApi.getMobileApps(BizContent(body = hashMapOf("userCode" to LocalCommonCache.emplCode)))
        }, { list ->
            appsResult.value = list.filter { it.column_hidden != "1" }
                .sortedWith(compareBy({ it.column_order }, { it.order }))
        }, { toastShort(it.message) })
    }

    fun getUni(appid: String, version: String) {
        request({
            // The two leading arguments are null, and the app id and version go into the body map.
            backlogApi.getUniapp(BizContent(null, null, hashMapOf("app_id" to appid, "version" to version)))
        }, { uniUrlResult.value = it }, { toastShort(it.message) }, true)
    }

    fun lastUni(appid: String) {
        request({
            // Only the app id is sent; the answer carries the latest version, which the fragment
            // compares with the stored one.
            backlogApi.lastUniapp(BizContent(null, null, hashMapOf("app_id" to appid)))
        }, { lastUniResult.value = it }, { toastShort(it.message) }, true)
    }
}
