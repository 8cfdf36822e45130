/*
 * Wraps three network calls made through the request helper (a paged user search, group creation
 * and group invites) and hands each result to a LiveData that the UI observes. The search reads
 * the shared pageNum and keyword fields when its request runs, so they must be set before refresh
 * or loadMore is called. Only the search reports failures through LiveData; the other two calls
 * just show a toast.
 */
package cn.dorlatec.uniportal.message.ui.doctor

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.GroupMemberBean
import cn.dorlatec.uniportal.common.bean.PageBean
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.message.api.messageApi
import cn.dorlatec.uniportal.message.bean.SearchUserBean

class SearchUsersViewModel : BaseViewModel(){
    var usersResult = MutableLiveData<PageBean<SearchUserBean>>()
    /** A failed page, so the Activity can end its refresh or load-more. */
    var usersError = MutableLiveData<Throwable>()
    var createGroupResult = MutableLiveData<String>()
    var inviteResult = MutableLiveData<String>()
    /**
     * Sent as the page parameter; refresh resets it to 1, and no other code here changes it.
     */
    var pageNum = 1
    /**
     * Sent as the desc search filter.
     */
    var keyword = ""

    fun loadMore(){
        // Sends the request with pageNum as it stands, without resetting it.
        searchUsers();
    }

    fun refresh(){
        pageNum = 1
        searchUsers()
    }

    fun searchUsers(){
        // Each response replaces usersResult with that one page of up to 20 users. On failure a
        // toast is shown, usersError is posted, and usersResult keeps its last value.
        request({
            val req = BizContent(
                body = hashMapOf(
                    "page" to pageNum.toString(),
                    "per_page" to 20,
                    "inst_id" to Constants.INST_ID,
                    "desc" to keyword
                )
            )
            messageApi.searchUserList(req)
        }, { usersResult.value = it }, {
            it.message.toastShort()
            usersError.value = it
        })
    }

    fun createGroup(groupName:String, memberBeans : List<GroupMemberBean>){
        request({
            val req = BizContent(
                hashMapOf(
                    "appId" to Constants.IM_APP_ID,
                    "name" to groupName,
                    "affiliations" to memberBeans,
                    "owner" to LocalCommonCache.emplCode
                )
            )
            messageApi.createGroup(req)
        }, { createGroupResult.value = it }, {
            // On failure createGroupResult keeps its last value, and no error LiveData is posted.
            it.message.toastShort()
        })
    }

    fun inviteGroupUsers(uuid:String, memberBeans : List<GroupMemberBean>, operator:GroupMemberBean){
        request({
            val req = BizContent(
                hashMapOf(
                    "uuid" to uuid,
                    "user" to memberBeans,
                    "operator" to operator
                )
            )
            messageApi.inviteGroupUsers(req)
        }, { inviteResult.value = it }, {
            // On failure inviteResult keeps its last value; only a toast is shown.
            it.message.toastShort()
        })
    }
}
