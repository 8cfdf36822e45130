/*
 * Holds a payload of type T in a single mutable Response property.
 */
package cn.dorlatec.uniportal.common.api

data class TencentResponse<T>(
    var Response: T
)
