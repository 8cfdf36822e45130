package cn.dorlatec.uniportal.common.bean

/** The token pair that uc.portal.refreshtoken hands back; expiries in seconds. */
data class RefreshToken(
    val access_token: String,
    val refresh_token: String,
    val expires_in: String,
    val refresh_expires_in: String
)
