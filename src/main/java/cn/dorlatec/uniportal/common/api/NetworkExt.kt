/*
 * Extension functions on BaseViewModel that run a suspend request in viewModelScope, catch
 * anything it throws with runCatching, and pass the outcome to a success or error callback. When
 * withLoading is true, showLoading is posted true before the request and false once it ends,
 * whether it succeeds or fails. The three variants differ in what they treat as success and in
 * what reaches successBlock.
 */
package cn.dorlatec.uniportal.common.api

import androidx.lifecycle.viewModelScope
import cn.com.dorlatec.base.base.BaseResponse
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.exception.DorlatecException
import cn.dorlatec.uniportal.common.bean.BaseMailResponse
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Non-success responses reach errorBlock as a DorlatecException built from the response code and
 * message.
 */
fun <T : Any> BaseViewModel.requestNoData(
    requestBlock: suspend () -> BaseResponse<T>,
    successBlock: (BaseResponse<T>) -> Unit,
    errorBlock: ((Throwable) -> Unit)? = null,
    withLoading: Boolean = false
) {
    // viewModelScope is cancelled when the ViewModel is cleared, so a pending request stops with
    // it.
    viewModelScope.launch {
        // runCatching catches every Throwable from requestBlock, network and parsing errors
        // included, and turns it into a failure result.
        runCatching {
            if (withLoading) {
                // postValue can be called from any thread.
                showLoading.postValue(true)
            }
            requestBlock()
        }.onSuccess { resp ->
            if (withLoading) {
                showLoading.postValue(false)
            }
            // Whether a response counts as success is left to the response's own isSuccess.
            if (resp.isSuccess()) {
                successBlock(resp)
            } else {
                errorBlock?.invoke(DorlatecException(resp.code, resp.msg))
            }

        }.onFailure {
            it.printStackTrace()
            if (withLoading) {
                showLoading.postValue(false)
            }
            errorBlock?.invoke(it)
        }
    }
}
/**
 * Unlike requestNoData, this variant does not check the response: anything returned without
 * throwing goes whole to successBlock.
 */
fun <T : Any> BaseViewModel.requestTencent(
    requestBlock: suspend () -> TencentResponse<T>,
    successBlock: (TencentResponse<T>) -> Unit,
    errorBlock: ((Throwable) -> Unit)? = null,
    withLoading: Boolean = false
) {
    viewModelScope.launch {
        runCatching {
            if (withLoading) {
                showLoading.postValue(true)
            }
            requestBlock()
        }.onSuccess {
            if (withLoading) {
                showLoading.postValue(false)
            }
            successBlock(it)
        }.onFailure {
            it.printStackTrace()
            if (withLoading) {
                showLoading.postValue(false)
            }
            errorBlock?.invoke(it)
        }
    }
}
/**
 * successBlock receives only the unwrapped `return` payload, and the response is not checked for
 * success first.
 */
fun <T : Any> BaseViewModel.requestMailData(
    requestBlock: suspend () -> BaseMailResponse<T>,
    successBlock: (T) -> Unit,
    errorBlock: ((Throwable) -> Unit)? = null,
    withLoading: Boolean = false
) {
    viewModelScope.launch {
        runCatching {
            if (withLoading) {
                showLoading.postValue(true)
            }
            requestBlock()
        }.onSuccess {
            if (withLoading) {
                showLoading.postValue(false)
            }
            successBlock(it.`return`)
        }.onFailure {

            LogUtils.e(it)
            // a cancelled scope skips the error handling
            if (!isActive) {
                return@launch
            }
            if (withLoading) {
                showLoading.postValue(false)
            }
            errorBlock?.invoke(it)
        }
    }
}
