/*
 * Backs a group detail screen with two kinds of work, each launched and not awaited. Local session
 * rows are read, updated or deleted through the passed-in database inside viewModelScope. Group
 * info, members, quitting and editing go through request with a BizContent body keyed by the group
 * uuid. Each successful result is written to its own LiveData for the screen to observe, and
 * request failures show their message as a short toast.
 */
package cn.dorlatec.uniportal.message.ui.group.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.ModifyUser
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import cn.dorlatec.uniportal.message.api.messageApi
import cn.dorlatec.uniportal.message.bean.GroupDetailBean
import cn.dorlatec.uniportal.message.bean.MemberBean
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch

/**
 * Holds no state beyond the result LiveData fields, so a caller that needs a session deleted after
 * quitting must order those calls itself.
 */
class GroupDetailViewModel : BaseViewModel() {

    val groupDetailResult = MutableLiveData<GroupDetailBean>()
    val quitGroupResult = MutableLiveData<String>()
    val modifyGroupResult = MutableLiveData<String>()
    val groupMemberResult = MutableLiveData<List<MemberBean>>()
    val sessionResult = MutableLiveData<Session>()

    /**
     * If the lookup throws, the error is only printed and sessionResult keeps its previous value,
     * so observers are not notified.
     */
    fun querySessionById(db: SessionDatabase, id: String) {
        viewModelScope.launch {
            runCatching {
                db.sessionDao().querySessionById(id)
            }.onSuccess {
                // viewModelScope runs on the main dispatcher, so setting value directly here is
                // allowed.
                sessionResult.value = it
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun updateSession(db: SessionDatabase, session: Session) {
        viewModelScope.launch {
            runCatching {
                db.sessionDao().update(session)
            }.onSuccess {
                LogUtils.i("更新本地数据库会话数据成功！")
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Touches only local storage; the server-side quit is the separate quitGroup call.
     */
    fun deleteSessionById(db: SessionDatabase, id: String) {
        viewModelScope.launch {
            runCatching {
                db.sessionDao().deleteSessionById(id)
            }.onSuccess {
                LogUtils.i("退群成功，本地数据删除")
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun getGroupInfo(uuid: String) {
        request(
            {
                val requestData = BizContent(
                    body = hashMapOf("uuid" to uuid)
                )
                messageApi.queryGroupInfo(requestData)
            },
            { groupDetailResult.value = it },
            { toastShort(it.message) }
        )
    }

    /**
     * The ModifyUser object goes into the body map as-is under "user", beside the uuid string.
     */
    fun quitGroup(userInfo: ModifyUser, uuid: String) {
        request(
            {
                val requestData = BizContent(
                    body = hashMapOf("user" to userInfo, "uuid" to uuid)
                )
                messageApi.quitGroup(requestData)
            },
            { quitGroupResult.value = it },
            { toastShort(it.message) }
        )
    }

    /**
     * All five body entries are sent on every call, so fields the user did not edit must still be
     * passed with their current values.
     */
    fun modifyGroupInfo(
        uuid: String,
        operator: ModifyUser,
        name: String,
        description: String,
        announcement: String
    ) {
        request(
            {
                // The group fields go in the body like the other calls here,
                // and only this request carries the IM app id header; keep that shape when
                // changing it.
                val requestData = BizContent(
                    body = hashMapOf(
                        "uuid" to uuid,
                        "operator" to operator,
                        "name" to name,
                        "description" to description,
                        "announcement" to announcement
                    ),
                    headers = hashMapOf("appId" to Constants.IM_APP_ID)
                )
                messageApi.modifyGroupInfo(requestData)
            },
            { modifyGroupResult.value = it },
            { toastShort(it.message) }
        )
    }

    /**
     * The member list from the response replaces whatever groupMemberResult held before.
     */
    fun queryGroupUsers(uuid: String) {
        request(
            {
                val requestData = BizContent(
                    body = hashMapOf("uuid" to uuid)
                )
                messageApi.queryGroupUsers(requestData)
            },
            { groupMemberResult.value = it },
            { toastShort(it.message) }
        )
    }
}
