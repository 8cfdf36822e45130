package cn.dorlatec.uniportal.backlog.ui

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.backlog.api.backlogApi
import cn.dorlatec.uniportal.backlog.bean.ToDoBean
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.LastUniBean
import cn.dorlatec.uniportal.common.bean.OADataBean
import cn.dorlatec.uniportal.common.bean.OAPageBean
import cn.dorlatec.uniportal.common.bean.UniUrlBean
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toastShort

class TaskViewModel : BaseViewModel() {

    var uniUrlResult = MutableLiveData<UniUrlBean>()
    var lastUniResult = MutableLiveData<LastUniBean>()

    //待办
    val todoResult = MutableLiveData<OADataBean<OAPageBean<ToDoBean>>>()
    /** A failed page, so the Fragment can end its refresh or load-more. */
    val todoError = MutableLiveData<Throwable>()
    /**
     * Sent as pageNo, starting at 1.
     */
    var pageNum = 1

    /**
     * Sends the same to-do request as refresh but leaves pageNum as it is.
     */
    fun loadMore() {
        getTodoList()
    }

    fun refresh() {
        pageNum = 1
        getTodoList()
    }

    /**
     * The final true is passed to request here and in lastUni, but not for the to-do list.
     */
    fun getUni(appid: String, version: String) {
        request(
            {
                backlogApi.getUniapp(BizContent(null, null, hashMapOf("app_id" to appid, "version" to version)))
            },
            { data ->
                uniUrlResult.value = data
            },
            { toastShort(it.message) }, true
        )
    }

    fun lastUni(appid: String) {
        request(
            {
                backlogApi.lastUniapp(BizContent(null, null, hashMapOf("app_id" to appid)))
            },
            { data ->
                lastUniResult.value = data
            },
            { toastShort(it.message) }, true
        )
    }

    private fun getTodoList() {
        request(
            {
                // Asks for 20 items from page pageNum for the cached employee code.
                backlogApi.getTodoList(
                    BizContent(
                        null, null, hashMapOf(
                            "userCode" to LocalCommonCache.emplCode,
                            "pageNo" to pageNum,
                            "pageSize" to 20
                        )
                    )
                )
            },
            { data ->
                todoResult.value = data
            },
            { toastShort(it.message); todoError.value = it }
        )
    }
}
