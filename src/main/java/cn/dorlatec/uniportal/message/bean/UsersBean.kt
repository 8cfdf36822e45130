package cn.dorlatec.uniportal.message.bean

import androidx.databinding.BaseObservable

/**
 * A member of a department; checked and enable drive its check box when members are picked. Every
 * field has a default, so Gson builds it through the constructor and enable starts true.
 */
data class UsersBean(
    val empl_id: String = "",
    val user_code: String = "",
    val user_name: String = "",
    var checked: Boolean = false,
    var enable: Boolean = true
) : BaseObservable()
