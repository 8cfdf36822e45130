/*
 * Feeds two LiveData fields to the main screen. getVersion posts the server's version answer into
 * versionResult through the base request helper. getData reads sessions from the database into
 * listResult inside viewModelScope.
 */
package cn.dorlatec.uniportal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.api.mainApi
import cn.dorlatec.uniportal.bean.VersionBean
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import kotlinx.coroutines.launch

/**
 * The main screen: the newest app version, and the unread sessions for the message badge.
 */
class MainViewModel : BaseViewModel() {

    val versionResult: MutableLiveData<VersionBean> = MutableLiveData<VersionBean>()

    val listResult: MutableLiveData<List<Session>> = MutableLiveData<List<Session>>()

    /**
     * The body asks for the android platform; only a success callback is passed, so versionResult
     * changes only on a successful answer.
     */
    fun getVersion() {
        request({
            mainApi.getVersion(BizContent(body = hashMapOf("platform" to "android")))
        }, {
            versionResult.value = it
        })
    }

    /** unread sessions are those with unread == 0 */
    fun getData(db: SessionDatabase) {
        // Database errors are caught and printed, which leaves listResult unchanged. Running in
        // viewModelScope cancels the query when the model is cleared.
        viewModelScope.launch {
            runCatching {
                db.sessionDao().queryUnreadMsg(0)
            }.onSuccess {
                listResult.value = it
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
