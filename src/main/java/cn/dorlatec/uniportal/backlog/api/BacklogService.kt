/*
 * Declares the Retrofit suspend calls of the backlog module. Each one posts a BizContent body to
 * the same gateway/index path and differs from the others only by its api-method header. The
 * api-version and api-data-type headers are the same on every call, so a new call copies the block
 * and changes api-method. Results come wrapped in ApiResponse; the list calls return an OAPageBean
 * page, and for to-read and to-do that page sits inside an extra OADataBean layer.
 */
package cn.dorlatec.uniportal.backlog.api

import cn.dorlatec.uniportal.backlog.bean.ToDoBean
import cn.dorlatec.uniportal.backlog.bean.ToReadBean
import cn.dorlatec.uniportal.common.api.ApiResponse
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.LastUniBean
import cn.dorlatec.uniportal.common.bean.NoticeBean
import cn.dorlatec.uniportal.common.bean.OADataBean
import cn.dorlatec.uniportal.common.bean.OAPageBean
import cn.dorlatec.uniportal.common.bean.UniUrlBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 服务端API接口列表
 */
interface BacklogService {
    /**
     * Since the path is shared, the api-method header alone selects the server operation; changing
     * it changes what runs while the URL stays the same.
     */
    @POST("gateway/index")
    @Headers(
        "api-method: uc.portal.get-uniapp",
        "api-version: v1.0",
        "api-data-type: json",
    )
    suspend fun getUniapp(@Body data: BizContent?): ApiResponse<UniUrlBean?>

    @POST("gateway/index")
    @Headers(
        "api-method: uc.portal.last-uniapp",
        "api-version: v1.0",
        "api-data-type: json",
    )
    suspend fun lastUniapp(@Body data: BizContent?): ApiResponse<LastUniBean?>


    /**
     * 获取我的通知
     */
    @POST("gateway/index")
    @Headers(
        "api-method: oa.service.getCmsList",
        "api-version: v1.0",
        "api-data-type: json",
    )
    suspend fun getCmsList(@Body data: BizContent?): ApiResponse<OAPageBean<NoticeBean>?>

    /**
     * 获取详情
     */
    @POST("gateway/index")
    @Headers(
        "api-method: oa.service.getCmsArticle",
        "api-version: v1.0",
        "api-data-type: json",
    )
    /**
     * The article payload is typed Any?, so callers receive whatever the JSON converter yields and
     * must handle its shape themselves.
     */
    suspend fun getCmsArticle(@Body data: BizContent?): ApiResponse<OAPageBean<Any?>?>

    /**
     * 获取待阅列表
     */
    @POST("gateway/index")
    @Headers(
        "api-method: oa.service.toReadList",
        "api-version: v1.0",
        "api-data-type: json",
    )
    /**
     * Unlike getCmsList, the page here is nested in an OADataBean, so callers unwrap one more
     * level to reach the items.
     */
    suspend fun getToReadList(@Body data: BizContent?): ApiResponse<OADataBean<OAPageBean<ToReadBean>>?>

    /**
     * 获取待办列表
     */
    @POST("gateway/index")
    @Headers(
        "api-method: oa.service.getTodoList",
        "api-version: v1.0",
        "api-data-type: json",
    )
    suspend fun getTodoList(@Body data: BizContent?): ApiResponse<OADataBean<OAPageBean<ToDoBean>>?>
}
