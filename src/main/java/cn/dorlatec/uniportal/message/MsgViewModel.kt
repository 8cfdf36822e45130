/*
 * Loads every stored Session from the given database inside viewModelScope and publishes the list
 * through listResult, which observers see only after a query succeeds.
 */
package cn.dorlatec.uniportal.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.dorlatec.base.base.BaseViewModel
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import kotlinx.coroutines.launch

class MsgViewModel : BaseViewModel() {

    val listResult: MutableLiveData<List<Session>> = MutableLiveData<List<Session>>()

    fun getData(db: SessionDatabase) {
        viewModelScope.launch {
            runCatching {
                db.sessionDao().queryAll()
            }.onSuccess {
                // Setting value directly is allowed because viewModelScope runs on the main
                // dispatcher; a failed query only prints the stack trace and leaves the previous
                // list in place.
                listResult.value = it
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
