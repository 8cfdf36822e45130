package cn.dorlatec.uniportal.common

object Constants {
    /**
     * The one server setting: the host of the gateway and the IM server, read from the system
     * property "uniportal.host". Without it the app talks to the replacement server on this machine.
     */
    private val HOST: String = System.getProperty("uniportal.host") ?: "127.0.0.1"

    /** gateway, ends with "/" */
    val BASE_URL = "http://$HOST:18080/"

    /** socket.io server */
    val IM_SOCKET_IP = "http://$HOST:18081"

    const val APP_ID = "uniportal-android"
    const val APP_KEY = "uniportal-app-key"

    /** SM4 key of the gateway content, 16 characters */
    const val AES_KEY = "Dl2024UniPortal!"
    const val SIGN_KEY = "uniportal-sign-key"

    const val IM_APP_ID = "uniportal-im"

    /** the hospital (institution) id of the contact directory */
    const val INST_ID = "1"
}
