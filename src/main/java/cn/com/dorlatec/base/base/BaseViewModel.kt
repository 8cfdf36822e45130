package cn.com.dorlatec.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /** true while a request that asked for the loading popup is running */
    val showLoading = MutableLiveData<Boolean>()
}
