/*
 * Sends a group-info change to the messaging API and reports the outcome. modifyGroupInfo wraps
 * its arguments and the IM app id in a BizContent and runs the call through request. The success
 * value is posted to modifyGroupResult, which the activity observes, and an error only shows a
 * short toast with its message.
 */
package cn.dorlatec.uniportal.message.ui.group.modify

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.ModifyUser
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.message.api.messageApi

class ModifyGroupViewModel : BaseViewModel() {

    val modifyGroupResult = MutableLiveData<String>()

    fun modifyGroupInfo(
        uuid: String,
        operator: ModifyUser,
        name: String,
        description: String,
        announcement: String
    ) {
        request(
            {
                // The first map holds the group fields and the operator, and the second holds only
                // the app id.
                val content = BizContent(hashMapOf(
                    "uuid" to uuid,
                    "operator" to operator,
                    "name" to name,
                    "description" to description,
                    "announcement" to announcement
                ), hashMapOf(
                    "appId" to Constants.IM_APP_ID
                ))
                messageApi.modifyGroupInfo(content)

            }, {
                modifyGroupResult.value = it
            }, {
                it.message.toastShort()
            })
    }
}
