/*
 * Fetches the members of a group and publishes them as LiveData for the member screen.
 */
package cn.dorlatec.uniportal.message.ui.group.member

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.message.api.messageApi
import cn.dorlatec.uniportal.message.bean.MemberBean

class GroupMemberViewModel : BaseViewModel() {
    /**
     * Each successful query replaces the whole list.
     */
    val groupMemberResult = MutableLiveData<List<MemberBean>>()

    fun queryGroupUsers(uuid:String) {
        // The uuid is wrapped in a BizContent body, and a failure shows its message as a short
        // toast.
        request(
            block = {
                val bizContent = BizContent(
                    body = hashMapOf(
                        "uuid" to uuid
                    )
                )
                messageApi.queryGroupUsers(bizContent)
            },
            success = {
                groupMemberResult.value = it
            },
            error = {
                toastShort(it.message)
            }
        )
    }
}
