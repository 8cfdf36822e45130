/*
 * Loads one user by id through the message API and publishes the result as LiveData for the doctor
 * screen. A failed request only shows a toast and leaves userResult unchanged.
 */
package cn.dorlatec.uniportal.message.ui.doctor

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.UserBean
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.message.api.messageApi

class DoctorInfoViewModel : BaseViewModel() {
    val userResult = MutableLiveData<UserBean>()

    /**
     * 获取用户信息
     */
    fun getUser(id: String) {
        request(
            {
                // The institution id travels as a URL parameter while the user id goes in the
                // body.
                val urlParams = hashMapOf<String, String>("inst_id" to Constants.INST_ID)
                val bizContent =
                    BizContent(body = hashMapOf("id" to id), urlParams = urlParams)
                messageApi.getUser(bizContent)
            }, {
                userResult.value = it
            }, {
                toastShort(it.message)
            }
        )
    }
}
