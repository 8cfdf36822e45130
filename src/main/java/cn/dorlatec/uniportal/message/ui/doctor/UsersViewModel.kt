/*
 * Loads a department's users in pages of 20, creates IM groups and invites users into existing
 * groups. Each operation builds a BizContent body, calls messageApi through the shared request
 * helper, and posts the result to a LiveData for the screen to observe. Every failure shows a
 * short toast, and only the user list also posts the error. pageNum and deptId are shared state,
 * so set deptId before calling refresh or loadMore.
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
import cn.dorlatec.uniportal.message.bean.UsersBean

class UsersViewModel : BaseViewModel() {
    var usersResult = MutableLiveData<PageBean<UsersBean>>()
    /** A failed page, so the Activity can end its refresh or load-more. */
    var usersError = MutableLiveData<Throwable>()
    var createGroupResult = MutableLiveData<String>()
    var inviteResult = MutableLiveData<String>()
    /**
     * Starts at 1 and only refresh resets it; loadMore sends the current value unchanged, so
     * reaching the next page depends on the caller increasing it.
     */
    var pageNum = 1
    var deptId = ""

    fun loadMore() {
        getUsers(deptId)
    }

    fun refresh() {
        pageNum = 1
        getUsers(deptId)
    }

    /**
     * The parameter shadows the field, and both entry points pass the field, so the department
     * queried is whatever deptId holds at call time. The page goes as a string while per_page goes
     * as an Int.
     */
    private fun getUsers(deptId: String) {
        request({
            val bizContent = BizContent(
                body = hashMapOf<String, Any>(
                    "page" to pageNum.toString(),
                    "per_page" to 20,
                    "inst_id" to Constants.INST_ID,
                    "deptid" to deptId
                )
            )
            messageApi.getUsers(bizContent)
        },
            success = {
                usersResult.value = it
            }, error = {
                toastShort(it.message)
                usersError.value = it
            })
    }

    /**
     * Shares pageNum with the department list, so refreshing or paging that list changes which
     * page this requests.
     */
    fun searchUsers() {
        request({
            val bizContent = BizContent(
                body = hashMapOf<String, Any>(
                    "page" to pageNum.toString(),
                    "per_page" to 20,
                    "inst_id" to Constants.INST_ID,
                    "desc" to ""
                )
            )
            messageApi.searchUserList(bizContent)
        },
            success = {

            }, error = {
                toastShort(it.message)
            })
    }

    fun createGroup(groupName: String, memberBeans: List<GroupMemberBean>) {
        request(
            {
                // The owner comes from LocalCommonCache.emplCode, separately from the memberBeans
                // placed under affiliations.
                val bizContent = BizContent(
                    hashMapOf<String, Any>(
                        "appId" to Constants.IM_APP_ID,
                        "name" to groupName,
                        "affiliations" to memberBeans,
                        "owner" to LocalCommonCache.emplCode
                    )
                )
                // On success the returned String is posted to createGroupResult.
                messageApi.createGroup(bizContent)
            },
            success = {
                createGroupResult.value = it
            }, error = {
                toastShort(it.message)
            }
        )
    }

    fun inviteGroupUsers(
        uuid: String,
        memberBeans: List<GroupMemberBean>,
        operator: GroupMemberBean
    ) {
        request(
            {
                // The group is identified by uuid, and the operator goes as a full member bean
                // alongside the invitees.
                val bizContent = BizContent(
                    hashMapOf<String, Any>(
                        "uuid" to uuid,
                        "user" to memberBeans,
                        "operator" to operator
                    )
                )
                messageApi.inviteGroupUsers(bizContent)
            },
            success = {
                inviteResult.value = it
            }, error = {
                toastShort(it.message)
            }
        )
    }


}
