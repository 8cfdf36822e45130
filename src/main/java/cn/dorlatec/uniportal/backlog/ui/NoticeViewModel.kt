/*
 * Fetches a paged notice list, CMS articles and uni-app details by building a request map,
 * wrapping it in BizContent and sending it through backlogApi, then posting each reply to its own
 * MutableLiveData for observers. The notice list is paged by pageNum: refresh resets it to 1
 * before fetching, and loadMore fetches with whatever pageNum holds. Every failure shows a short
 * toast, and only the notice list also posts its error to noticeError.
 */
package cn.dorlatec.uniportal.backlog.ui

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.backlog.api.backlogApi
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.LastUniBean
import cn.dorlatec.uniportal.common.bean.NoticeBean
import cn.dorlatec.uniportal.common.bean.OAPageBean
import cn.dorlatec.uniportal.common.bean.UniUrlBean
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toastShort

class NoticeViewModel : BaseViewModel() {
    val noticeResult = MutableLiveData<OAPageBean<NoticeBean>>()
    /** A failed page, so the Fragment can end its refresh or load-more. */
    val noticeError = MutableLiveData<Throwable>()
    /**
     * Sent as pageNo and reset to 1 by refresh; as a public var, code outside this class can also
     * set it.
     */
    var pageNum = 1
    fun loadMore() {
        getNoticeList()

    }

    fun refresh() {
        pageNum = 1
        getNoticeList()
    }

    /**
     * Sends app_id and version, puts the reply in uniUrlResult and only toasts on error; passes
     * true as request's last argument, which getNoticeList and getCmsArticle leave out.
     */
    fun getUni(appid: String, version: String) {
        request({
            val map = hashMapOf<String, Any?>()
            map["app_id"] = appid
            map["version"] = version
            backlogApi.getUniapp(BizContent(body = map))
        }, {
            uniUrlResult.value = it
        }, {
            toastShort(it.message)
        }, true)
    }

    /**
     * Like getUni but sends app_id alone, and the reply goes to lastUniResult.
     */
    fun lastUni(appid: String) {
        request({
            val map = hashMapOf<String, Any?>()
            map["app_id"] = appid
            backlogApi.lastUniapp(BizContent(body = map))
        }, {
            lastUniResult.value = it
        }, {
            toastShort(it.message)
        }, true)
    }

    var uniUrlResult = MutableLiveData<UniUrlBean>()

    var lastUniResult = MutableLiveData<LastUniBean>()

    /**
     * Requests pageNum as it stands, 20 items per page; on failure a toast is shown, noticeError
     * is posted and noticeResult keeps its old value.
     */
    private fun getNoticeList() {
        request({
            val map = hashMapOf<String, Any?>()
            map["userCode"] = LocalCommonCache.emplCode
            map["pageNo"] = pageNum
            map["pageSize"] = 20
            // The same fixed cmsId goes with every page, while userCode is read again from
            // LocalCommonCache on each request.
            map["cmsId"] = "1241013027469357057"
            backlogApi.getCmsList(BizContent(body = map))
        }, { noticeResult.value = it
        }, { toastShort(it.message); noticeError.value = it })
    }
    fun getCmsArticle(id: String) {
        request({
            val map = hashMapOf<String, Any?>()
            map["userCode"] = LocalCommonCache.emplCode
            map["articleId"] = id
            backlogApi.getCmsArticle(BizContent(body = map))
        }, { detailResult.value = it
        }, { toastShort(it.message) })
    }
    /**
     * Typed as Any, so observers must cast the article reply themselves.
     */
    val detailResult = MutableLiveData<Any>()


}
