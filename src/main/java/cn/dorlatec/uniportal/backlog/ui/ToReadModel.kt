/*
 * A view model that fetches a paged to-read list and two mini-app records through backlogApi,
 * wrapping each request's parameters in a map inside BizContent. Results reach observers only
 * through its MutableLiveData fields. Failures show a short toast, and a failed list page is also
 * posted to toReadError. List requests send the current pageNum, so refresh sets it before
 * fetching.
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

class ToReadModel : BaseViewModel() {
    var uniUrlResult = MutableLiveData<UniUrlBean>()
    var lastUniResult = MutableLiveData<LastUniBean>()

    /** 返回体 */
    val toReadResult = MutableLiveData<OADataBean<OAPageBean<ToReadBean>>>()
    /** A failed page, so the Fragment can end its refresh or load-more. */
    val toReadError = MutableLiveData<Throwable>()

    /** 当前page */
    var pageNum = 1

    /**
     * Requests whichever page pageNum holds now; this method leaves pageNum unchanged.
     */
    fun loadMore() {
        getToReadList()
    }

    /**
     * Resets to page 1 before fetching, so the next toReadResult holds the first page.
     */
    fun refresh() {
        pageNum = 1
        getToReadList()
    }

    /**
     * Posts the record for appid and version to uniUrlResult, showing a loading indicator while
     * the call runs.
     */
    fun getUni(appid: String, version: String) {
        request(
            block = {
                val map = HashMap<String, Any>()
                map["app_id"] = appid
                map["version"] = version
                backlogApi.getUniapp(BizContent(body = map))
            },
            success = {
                uniUrlResult.value = it
            },
            error = {
                toastShort(it.message)
            },
            showLoading = true
        )
    }

    /**
     * Like getUni, but keyed by appid alone, and the result goes to lastUniResult.
     */
    fun lastUni(appid: String) {
        request(
            block = {
                val map = HashMap<String, Any>()
                map["app_id"] = appid
                backlogApi.lastUniapp(BizContent(body = map))
            },
            success = {
                lastUniResult.value = it
            },
            error = {
                toastShort(it.message)
            },
            showLoading = true
        )
    }

    /**
     * Sends emplCode, pageNum and a fixed page size of 20.
     */
    private fun getToReadList() {
        request(
            block = {
                val map = HashMap<String, Any>()
                map["userCode"] = LocalCommonCache.emplCode
                map["pageNo"] = pageNum
                map["pageSize"] = 20
                backlogApi.getToReadList(BizContent(body = map))
            },
            success = {
                toReadResult.value = it
            },
            error = {
                toastShort(it.message)
                toReadError.value = it
            }
        )
    }
}
