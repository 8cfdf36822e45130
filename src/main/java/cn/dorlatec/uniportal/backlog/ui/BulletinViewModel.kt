/*
 * Fetches data for a bulletin screen and publishes it through LiveData for the UI to observe.
 * getUni and lastUni look up app details by app id and show a loading indicator. refresh and
 * loadMore drive a paged to-read list and share pageNum. Each request wraps its parameters in a
 * BizContent body, and a failure shows a toast. A failed to-read page is also posted to
 * toReadError.
 */
package cn.dorlatec.uniportal.backlog.ui

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.backlog.api.backlogApi
import cn.dorlatec.uniportal.backlog.bean.ToReadBean
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.LastUniBean
import cn.dorlatec.uniportal.common.bean.OADataBean
import cn.dorlatec.uniportal.common.bean.OAPageBean
import cn.dorlatec.uniportal.common.bean.UniUrlBean
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toastShort

class BulletinViewModel : BaseViewModel() {
    var uniUrlResult = MutableLiveData<UniUrlBean>()
    var lastUniResult = MutableLiveData<LastUniBean>()

    val toReadResult = MutableLiveData<OADataBean<OAPageBean<ToReadBean>>>()
    /** A failed page, so the Fragment can end its refresh or load-more. */
    val toReadError = MutableLiveData<Throwable>()
    /**
     * Sent as pageNo on every to-read request; refresh resets it to 1.
     */
    var pageNum = 1

    /**
     * Requests whatever page pageNum currently holds.
     */
    fun loadMore() {
        getToReadList()
    }

    fun refresh() {
        // Resets the page before fetching so the request asks for the first page.
        pageNum = 1
        getToReadList()
    }

    fun getUni(appid: String, version: String) {
        request({
            val bizContent = BizContent(body = hashMapOf("app_id" to appid, "version" to version))
            backlogApi.getUniapp(bizContent)
        }, {
            uniUrlResult.value = it
        }, {
            it.message.toastShort()
        }, showLoading = true)
    }

    fun lastUni(appid: String) {
        request({
            val bizContent = BizContent(body = hashMapOf("app_id" to appid))
            backlogApi.lastUniapp(bizContent)
        }, {
            lastUniResult.value = it
        }, {
            it.message.toastShort()
        },  showLoading = true)
    }

    private fun getToReadList() {
        request({
            // Page size is fixed at 20, and the user code comes from the local cache.
            val bizContent = BizContent(
                body = hashMapOf(
                    "userCode" to LocalCommonCache.emplCode,
                    "pageNo" to pageNum,
                    "pageSize" to 20
                )
            )
            backlogApi.getToReadList(bizContent)
        }, {
            // Each response replaces the previous value rather than adding to it.
            toReadResult.value = it
        }, {
            it.message.toastShort()
            toReadError.value = it
        })
    }
}
