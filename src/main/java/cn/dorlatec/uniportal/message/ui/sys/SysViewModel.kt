/*
 * Backs the system-message screen by paging one session's system messages from the server 20 at a
 * time, fetching uniapp data by app id, and reading or updating the local session record. Results
 * and failures reach the screen through LiveData fields it observes. Network calls go through
 * request with a success block and an error block. Database calls run in viewModelScope, and their
 * failures are only printed. getSysMessageList reads sessionId and pageNum when it is called, so
 * both must be set first.
 */
package cn.dorlatec.uniportal.message.ui.sys

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.LastUniBean
import cn.dorlatec.uniportal.common.bean.SysMsgBean
import cn.dorlatec.uniportal.common.bean.SysPageBean
import cn.dorlatec.uniportal.common.bean.UniUrlBean
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import cn.dorlatec.uniportal.message.api.messageApi
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch

/**
 * 系统消息Model
 */
class SysViewModel : BaseViewModel() {

    /**
     * Each successful page is posted here: page 1 after refresh, or the current pageNum after
     * loadMore.
     */
    val listResult = MutableLiveData<SysPageBean<SysMsgBean>>()
    /** A failed page, so the Activity can end its refresh or load-more. */
    val listError = MutableLiveData<Throwable>()

    val sessionResult:  MutableLiveData<Session> = MutableLiveData()

    var lastUniResult = MutableLiveData<LastUniBean>()
    var uniUrlResult = MutableLiveData<UniUrlBean>()

    /**
     * Sent as session_id in every list request, and stays empty until the caller sets it.
     */
    var sessionId = ""

    /**
     * The page to request next. Only refresh resets it to 1, and nothing in this class advances
     * it.
     */
    var pageNum = 1

    fun lastUni(appid: String) {
        request({
            val bizContent = BizContent(
                body = hashMapOf(
                    "app_id" to appid
                )
            )

            messageApi.lastUniapp(bizContent)
        },
            {
                lastUniResult.value = it
            },
            {
                toastShort(it.message)
            },
            true
        )
    }

    fun getUni(appid: String, version: String) {
        request({
            val bizContent = BizContent(
                body = hashMapOf(
                    "app_id" to appid,
                    "version" to version
                )
            )

            messageApi.getUniapp(bizContent)
        },
            {
                uniUrlResult.value = it
            },
            {
                toastShort(it.message)
            },
            true
        )
    }

    /**
     * Requests whatever page pageNum holds, so the caller must increment pageNum first or the same
     * page is fetched again.
     */
    fun loadMore(){
        getSysMessageList()
    }

    fun refresh(){
        pageNum = 1
        getSysMessageList()
    }

    /**
     * 根据id查询数据
     * @param db RoomDatabase数据库表
     * @param id id参数
     */
    fun querySessionById(db: SessionDatabase, id: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                db.sessionDao().querySessionById(id)
            }.onSuccess {
                // viewModelScope runs on the main dispatcher, so value can be set directly. On
                // failure, sessionResult keeps its previous value.
                sessionResult.value = it
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * 更新本地数据库会话数据
     * @param db RoomDatabase数据库表
     * @param session 会话数据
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
     * The body map holds session_id, page and a fixed limit of 20, and is passed to BizContent
     * positionally rather than as body.
     */
    private fun getSysMessageList() {
        request({
            val bizContent = BizContent(
                hashMapOf(
                    "session_id" to sessionId,
                    "page" to pageNum,
                    "limit" to 20
                )
            )

            messageApi.sysMessageList(bizContent)
        }, {
            listResult.value = it
        } , {
            // Unlike lastUni and getUni, a failure here also posts to listError as well as showing
            // the toast.
            toastShort(it.message)
            listError.value = it
        })
    }
}
