package cn.com.dorlatec.base.network

/** The gateway credentials of the app, and the app token fetched with them. */
class InternetPlatform(
    val appId: String,
    val appKey: String,
    val aesKey: String,
    val signKey: String,
    val baseUrl: String
) {
    @Volatile
    var token: String = ""
}
