/*
 * Runs a two-step login. The first request trades account and password for a token, and its
 * success handler saves that token before starting the second request. The second request's result
 * is stored in LocalCommonCache and then published on loginResult. Because of this nesting, base
 * info is never fetched without a saved token. A failure at either step shows its message as a
 * toast and leaves loginResult untouched.
 */
package cn.dorlatec.uniportal.mine.ui.login

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.bean.BaseInfoBean
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.utils.saveLocalToken
import cn.dorlatec.uniportal.mine.api.mineApi

class LoginViewModel : BaseViewModel() {

    /** 登录成功后的基础信息 */
    val loginResult = MutableLiveData<BaseInfoBean>()

    /**
     * 登录：uc.portal.login 得到 token 并保存，再用它取 uc.portal.baseinfo 存入缓存
     */
    fun login(account: String, password: String) {
        request({
            mineApi.login(BizContent(body = hashMapOf("account" to account, "password" to password)))
        }, { token ->
            saveLocalToken(token)
            // This starts only inside the first request's success handler, reusing that token's
            // access_token.
            request({
                mineApi.getBaseInfo(BizContent(body = hashMapOf("token" to token.access_token)))
            }, {
                // The cache is filled before loginResult is set, so an observer that reads
                // LocalCommonCache already sees the new data.
                LocalCommonCache.setBaseInfo(it)
                loginResult.value = it
            }, { toastShort(it.message) }, true)
        }, { toastShort(it.message) }, true)
    }
}
