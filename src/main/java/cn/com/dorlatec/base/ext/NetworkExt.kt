package cn.com.dorlatec.base.ext

import androidx.lifecycle.viewModelScope
import cn.com.dorlatec.base.base.BaseResponse
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.exception.DorlatecException
import kotlinx.coroutines.launch

/**
 * Runs [block] in the ViewModel's scope; a success answer hands its data to [success], a non-success
 * answer reaches [error] as a DorlatecException with the server's message, and so does any failure.
 * Callbacks run on the main thread. [showLoading] raises the loading flag while the request runs.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: ((Throwable) -> Unit)? = null,
    showLoading: Boolean = false
) {
    viewModelScope.launch {
        if (showLoading) this@request.showLoading.value = true
        runCatching { block() }.also {
            if (showLoading) this@request.showLoading.value = false
        }.onSuccess { resp ->
            if (resp.isSuccess()) success(resp.data as T) else error?.invoke(DorlatecException(resp.code, resp.msg))
        }.onFailure {
            it.printStackTrace()
            error?.invoke(it)
        }
    }
}
