package cn.dorlatec.uniportal.common.bean

/** One history entry: payload is the JSON of a PayloadBean. */
data class Data(val payload: String)
