package cn.dorlatec.uniportal.common.bean

/**
 * Holds a user's id, name, type and metadata as strings.
 */
data class Affiliation(
    val metadata: String,
    val name: String,
    val userType: String,
    val user_id: String
)
