package cn.dorlatec.uniportal.bean

/** The newest app version and the address of its APK. */
data class VersionBean(
    val version: String,
    val download: String
)
