package cn.dorlatec.uniportal.common.bean

data class CodeBean(val code: String)
