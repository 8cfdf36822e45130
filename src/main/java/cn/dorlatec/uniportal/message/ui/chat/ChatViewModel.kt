/*
 * Reads and updates a chat session in the local session database and fetches one-to-one or group
 * message history from the message API. Database calls run in coroutines on viewModelScope, and
 * results reach observers through LiveData. Both history queries write into the same
 * chatListResult, so an observer sees whichever reply was set last.
 */
package cn.dorlatec.uniportal.message.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.ReplyDataBean
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import cn.dorlatec.uniportal.message.api.messageApi
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch

class ChatViewModel : BaseViewModel() {

    val chatListResult = MutableLiveData<ReplyDataBean>()

    val sessionResult = MutableLiveData<Session>()

    /**
     * On failure the stack trace is printed and sessionResult keeps its previous value, so
     * observers get no sign of the error.
     */
    fun querySessionById(db: SessionDatabase, id: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                db.sessionDao().querySessionById(id)
            }.onSuccess {
                sessionResult.value = it
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Success is only logged and nothing is published, so callers cannot observe when the write
     * finishes.
     */
    fun updateSession(db: SessionDatabase, session: Session) {
        viewModelScope.launch {
            kotlin.runCatching {
                db.sessionDao().update(session)
            }.onSuccess {
                LogUtils.i("更新本地数据库会话数据成功！")
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * The sender is read from LocalCommonCache.emplCode when this is called, so it must already be
     * set; errors appear as a short toast.
     */
    fun getChatList(toUser: String) {
        request({
            messageApi.getChatMsgList(BizContent(body = hashMapOf(
                "appId" to Constants.IM_APP_ID,
                "fromUser" to LocalCommonCache.emplCode,
                "toUser" to toUser,
                "rows" to 200
            )))
        }, {
            chatListResult.value = it
        }, {
            toastShort(it.message)
        })
    }

    /**
     * The current user is sent under userId rather than fromUser, and the reply lands in the same
     * chatListResult.
     */
    fun getChatGroupList(group: String) {
        request({
            messageApi.getChatGroupMsgList(BizContent(body = hashMapOf(
                "appId" to Constants.IM_APP_ID,
                "userId" to LocalCommonCache.emplCode,
                "group" to group,
                "rows" to 200
            )))
        }, {
            chatListResult.value = it
        }, {
            toastShort(it.message)
        })
    }
}
