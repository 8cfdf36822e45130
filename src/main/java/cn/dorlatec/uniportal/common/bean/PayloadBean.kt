/*
 * Holds one message payload in which every text field starts empty and both flags start false.
 * Only extendBean can be assigned from outside. The getter on timeStamp reformats the stored epoch
 * milliseconds on each read.
 */
package cn.dorlatec.uniportal.common.bean

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

class PayloadBean {
    val extend: String = ""
    val appId: String = ""
    val chatType: String = ""
    val contactId: String = ""
    val eventType: String = ""
    val fromUser: String = ""
    val messageType: String = ""
    val toUser: String = ""
    val content: String = ""
    val uuid: String = ""
    /**
     * The setters are private, so outside code can only read these flags.
     */
    var isOffline = false
        private set
    var success = false
        private set
    val fileName = ""
    val fileRemotePath = ""
    val originalName = ""
    val thumbnailRemotePath = ""
    val duration = ""
    val userInfo: String = ""

    /** Raw value is epoch milliseconds; exposed formatted for display. An empty value stays empty. */
    val timeStamp: String = ""
        get() = if (field.isEmpty()) field else TimeUtils.millis2String(field.toLong(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
    /**
     * Stays null until assigned.
     */
    var extendBean: ExtendBean? = null
}
