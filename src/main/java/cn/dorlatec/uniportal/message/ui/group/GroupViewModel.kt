/*
 * Fetches the current user's chat group list through messageApi and publishes it to observers.
 * getGroupList builds a BizContent from the cached employee code and IM app ID, hands the call to
 * request, then posts the list to groupListResult or shows the error message as a short toast.
 */
package cn.dorlatec.uniportal.message.ui.group

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.Constants
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.message.api.messageApi
import cn.dorlatec.uniportal.message.bean.GroupBean

class GroupViewModel : BaseViewModel() {
    /**
     * Set only on success, so a failed request leaves the previous list in place.
     */
    val groupListResult = MutableLiveData<List<GroupBean>>()

    fun getGroupList() {
        request(
            {
                // Read from the cache on each call, so the next fetch uses whatever employee code
                // is cached at that moment.
                val urlParams = hashMapOf("userId" to LocalCommonCache.emplCode)
                val body = hashMapOf("appId" to Constants.IM_APP_ID)
                // The app ID goes in body and the employee code in urlParams.
                val requestBody = BizContent(body = body, urlParams = urlParams)
                messageApi.getGroupList(requestBody)
            },
            {
                groupListResult.value = it
            }, {
                it.message.toastShort()
            }
        )
    }
}
