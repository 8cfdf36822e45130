package cn.dorlatec.uniportal.common.bean

/**
 * Holds a person's account, employee and contact fields, with creation and update times kept as
 * strings.
 */
data class BaseInfoBean(
    val acc_name: String,
    val created_at: String,
    val email: String,
    val empl_code: String,
    val empl_name: String,
    val his_care_id: String,
    val name: String,
    val tel: String,
    val updated_at: String,
    val wechat_id: String,
    val wework_userid: String
)
