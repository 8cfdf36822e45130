package cn.dorlatec.uniportal.common.bean

/**
 * Groups body, URL parameters, query and headers, each of any type or null.
 */
data class BizContent(
    private var body: Any? = null,
    private var urlParams: Any? = null,
    private var query: Any? = null,
    private var headers: Any? = null
)
