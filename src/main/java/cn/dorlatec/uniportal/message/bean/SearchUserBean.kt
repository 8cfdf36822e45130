package cn.dorlatec.uniportal.message.bean

import androidx.databinding.BaseObservable

/**
 * A row of the people search; checked and enable drive its check box when members are picked. Every
 * field has a default, so Gson builds it through the constructor and enable starts true.
 */
data class SearchUserBean(
    val empl_id: String = "",
    val employee_code: String = "",
    val employee_name: String = "",
    var checked: Boolean = false,
    var enable: Boolean = true
) : BaseObservable()
