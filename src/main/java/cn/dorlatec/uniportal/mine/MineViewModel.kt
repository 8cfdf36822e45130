/*
 * Requests a user code for a given uni app from the gateway using the locally held token. On
 * success it publishes the result to observers and hands the code back to the uni mini-program
 * through its JS callback.
 */
package cn.dorlatec.uniportal.mine

import androidx.lifecycle.MutableLiveData

import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.CodeBean
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.utils.token
import cn.dorlatec.uniportal.mine.api.mineApi

import io.dcloud.feature.unimp.DCUniMPJSCallback

class MineViewModel : BaseViewModel() {
    /**
     * 通过token获取uni应用的code，用户code
     */
    var codeResult: MutableLiveData<CodeBean> = MutableLiveData()

    /**
     * 通过token获取uni应用的code，用户code
     */
    fun codeByToken(appId: String, callback: DCUniMPJSCallback) {
        // The token block's it becomes the token entry of the body, beside the fixed
        // client_credentials type and the appid.
        token {
            request({
                mineApi.codeByToken(
                    BizContent(
                        hashMapOf(
                            "token_type" to "client_credentials",
                            "token" to it
                        ),
                        hashMapOf("appid" to appId)
                    )
                )
            }, {
                codeResult.value = it
                // A null success value throws here. The JS callback gets only the code string,
                // after codeResult is set.
                callback.invoke(it.code)
            }, {
                // Failures only show a toast; the JS callback is not invoked, so the uni side gets
                // no reply.
                toastShort(it.message)
            })
        }
    }
}
