package cn.com.dorlatec.base.exception

/** A non-success answer of the gateway: its code and the message for the user. */
class DorlatecException(val code: Int, msg: String?) : Exception(msg)
