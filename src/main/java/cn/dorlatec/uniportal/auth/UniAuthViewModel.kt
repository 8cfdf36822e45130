/*
 * Exchanges the current token for an authorization code for one app and publishes the result
 * through codeResult for UniAuthActivity.
 */
package cn.dorlatec.uniportal.auth

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.api.mainApi
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.CodeBean
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.utils.token

class UniAuthViewModel : BaseViewModel() {

    /**
     * Each emitted CodeBean makes the observing activity build and launch a return URL.
     */
    var codeResult: MutableLiveData<CodeBean> = MutableLiveData()

    /**
     * token hands the token in as it. It is sent with token_type client_credentials in the body
     * and appid in the URL params, so a null appId goes through unchanged. On error the exception
     * message is toasted and codeResult is not changed.
     */
    fun codeByToken(appId: String?) {
        token {
            request(
                block = {
                    val bizContent = BizContent(
                        body = hashMapOf(
                            "token_type" to "client_credentials",
                            "token" to it
                        ),
                        urlParams = hashMapOf("appid" to appId)
                    )
                    mainApi.codeByToken(bizContent)
                },
                success = {
                    codeResult.value = it
                },
                error = { e ->
                    e.message.toastShort()
                }
            )
        }
    }
}
