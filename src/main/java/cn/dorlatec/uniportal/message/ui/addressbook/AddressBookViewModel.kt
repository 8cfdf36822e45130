/*
 * Fetches one page of departments and publishes either the page or the error as LiveData. refresh
 * restarts at page 1, and loadMore requests whatever page the Activity last stored in pageNum.
 */
package cn.dorlatec.uniportal.message.ui.addressbook

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.PageBean
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.message.api.messageApi
import cn.dorlatec.uniportal.message.bean.DeptsBean

class AddressBookViewModel : BaseViewModel() {
    var deptsResult = MutableLiveData<PageBean<DeptsBean>>()
    /** A failed page, so the Activity can end its refresh or load-more. */
    var deptsError = MutableLiveData<Throwable>()
    /**
     * The Activity writes this value back after each result, so it is shared with that screen.
     */
    var pageNum = 1
    var keyword = ""
    fun loadMore() {
        getDepts()
    }

    fun refresh() {
        pageNum = 1
        getDepts()
    }

    private fun getDepts() {
        // Sends the page number as a string, 20 items per page, the institution id and the keyword
        // under "desc".
        request({
            val bizContent = BizContent(
                body = hashMapOf(
                    Pair("page", pageNum.toString()),
                    Pair("per_page", 20),
                    Pair("inst_id", Constants.INST_ID),
                    Pair("desc", keyword),
                )
            )
            messageApi.searchDepts(bizContent)
        }, {
            // Posting the page hands it to the Activity, which appends it, or replaces the list
            // when pageNum is 1.
            deptsResult.value = it
        }, {
            // On failure a toast shows, and deptsResult keeps its last value.
            it.message.toastShort()
            // Posting the error lets the Activity end its refresh or load-more indicator.
            deptsError.value = it
        })
    }

}
