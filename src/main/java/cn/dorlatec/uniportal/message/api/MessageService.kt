/*
 * Declares the Retrofit calls for messaging, groups, contacts, system messages and app components.
 * Every call is a suspend POST to the same gateway/index path with a BizContent body and identical
 * version and data-type headers. The api-method header alone tells the operations apart, so
 * editing that value reroutes a call. Each response is wrapped in ApiResponse, and its type
 * argument decides how the payload is parsed.
 */
package cn.dorlatec.uniportal.message.api

import cn.dorlatec.uniportal.common.api.ApiResponse
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.LastUniBean
import cn.dorlatec.uniportal.common.bean.PageBean
import cn.dorlatec.uniportal.common.bean.ReplyDataBean
import cn.dorlatec.uniportal.common.bean.SysMsgBean
import cn.dorlatec.uniportal.common.bean.SysPageBean
import cn.dorlatec.uniportal.common.bean.UniUrlBean
import cn.dorlatec.uniportal.common.bean.UserBean
import cn.dorlatec.uniportal.message.bean.DeptsBean
import cn.dorlatec.uniportal.message.bean.GroupBean
import cn.dorlatec.uniportal.message.bean.GroupDetailBean
import cn.dorlatec.uniportal.message.bean.MemberBean
import cn.dorlatec.uniportal.message.bean.SearchUserBean
import cn.dorlatec.uniportal.message.bean.UsersBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MessageService {
    // 对话消息列表
    @Headers(
        "api-method: im-service.im-message.app-chat-msg-list",
        "api-version: v1.0",
        "api-data-type: json"
    )
    /**
     * This call and getChatGroupMsgList both decode into ReplyDataBean, so one-to-one and group
     * histories share one parsing path.
     */
    @POST("gateway/index")
    suspend fun getChatMsgList(
        @Body bizContent: BizContent
    ): ApiResponse<ReplyDataBean>

    @Headers(
        "api-method: im-service.im-message.app-group-msg-list",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 群聊消息列表
    @POST("gateway/index")
    suspend fun getChatGroupMsgList(
        @Body bizContent: BizContent
    ): ApiResponse<ReplyDataBean>

    /**
     * The payload is read as a plain String, not a bean; quitGroup, modifyGroupInfo and
     * inviteGroupUsers use the same result shape.
     */
    @Headers(
        "api-method: im-service.group.create-group",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 创建群聊
    @POST("gateway/index")
    suspend fun createGroup(
        @Body bizContent: BizContent
    ): ApiResponse<String>

    @Headers(
        "api-method: uc.contact.user",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 用户信息
    @POST("gateway/index")
    suspend fun getUser(
        @Body bizContent: BizContent
    ): ApiResponse<UserBean>

    /**
     * getUniapp and lastUniapp both call uc.portal methods but decode into different beans,
     * UniUrlBean and LastUniBean.
     */
    @Headers(
        "api-method: uc.portal.get-uniapp",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 获取应用组件
    @POST("gateway/index")
    suspend fun getUniapp(
        @Body bizContent: BizContent
    ): ApiResponse<UniUrlBean>


    /**
     * getDepts and searchDepts decode into the same PageBean<DeptsBean>, so listing and searching
     * departments can feed one list.
     */
    @Headers(
        "api-method: uc.contact.depts",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 查部门
    @POST("gateway/index")
    suspend fun getDepts(
        @Body bizContent: BizContent
    ): ApiResponse<PageBean<DeptsBean>>


    /**
     * Member listing decodes into UsersBean, while searchUserList decodes into SearchUserBean; the
     * two payloads are separate types and cannot be swapped.
     */
    @Headers(
        "api-method: uc.contact.users",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 查成员
    @POST("gateway/index")
    suspend fun getUsers(
        @Body bizContent: BizContent
    ): ApiResponse<PageBean<UsersBean>>

    /**
     * Groups come back as a bare List with no PageBean wrapper, unlike the department and member
     * queries.
     */
    @Headers(
        "api-method: im-service.group.get-group-list",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 获取群组列表
    @POST("gateway/index")
    suspend fun getGroupList(
        @Body bizContent: BizContent
    ): ApiResponse<List<GroupBean>>

    @Headers(
        "api-method: uc.portal.last-uniapp",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 获取更新
    @POST("gateway/index")
    suspend fun lastUniapp(
        @Body bizContent: BizContent
    ): ApiResponse<LastUniBean>

    /**
     * System messages use SysPageBean instead of PageBean, so their paging fields are read through
     * a separate wrapper type.
     */
    @Headers(
        "api-method: messageCenter.app.messageList",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 获取系统信息列表
    @POST("gateway/index")
    suspend fun sysMessageList(
        @Body bizContent: BizContent
    ): ApiResponse<SysPageBean<SysMsgBean>>

    /**
     * Group members arrive as an unpaged List<MemberBean> rather than inside a page wrapper.
     */
    @Headers(
        "api-method: im-service.group.query-group-users",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 获取群成员
    @POST("gateway/index")
    suspend fun queryGroupUsers(
        @Body bizContent: BizContent
    ): ApiResponse<List<MemberBean>>

    @Headers(
        "api-method: uc.contact.search-department-list",
        "api-version: v1.0",
        "api-data-type: json"
    )
// 查询部门列表
   @POST("gateway/index")
    suspend fun searchDepts(
        @Body bizContent: BizContent
    ): ApiResponse<PageBean<DeptsBean>>

    @Headers(
        "api-method: uc.contact.search-user-list",
        "api-version: v1.0",
        "api-data-type: json"
    )
    // 查询用户列表
    @POST("gateway/index")
    suspend fun searchUserList(
        @Body bizContent: BizContent
    ): ApiResponse<PageBean<SearchUserBean>>

    @Headers(
        "api-method: im-service.group.quit-group",
        "api-version: v1.0",
        "api-data-type: json"
    )
    // 退出群聊
    @POST("gateway/index")
    suspend fun quitGroup(
        @Body bizContent: BizContent
    ): ApiResponse<String>

    @Headers(
        "api-method: im-service.group.modify-group-info",
        "api-version: v1.0",
        "api-data-type: json"
    )
    // 修改群信息
    @POST("gateway/index")
    suspend fun modifyGroupInfo(
        @Body bizContent: BizContent
    ): ApiResponse<String>

    @Headers(
        "api-method: im-service.group.invite-group-users",
        "api-version: v1.0",
        "api-data-type: json"
    )
    // 邀请群成员
    @POST("gateway/index")
    suspend fun inviteGroupUsers(
        @Body bizContent: BizContent
    ): ApiResponse<String>

    /**
     * Group details decode into GroupDetailBean, which is a separate type from the GroupBean
     * entries that getGroupList returns.
     */
    @Headers(
        "api-method: im-service.group.query-group-info",
        "api-version: v1.0",
        "api-data-type: json"
    )
    // 查询群信息
    @POST("gateway/index")
    suspend fun queryGroupInfo(
        @Body bizContent: BizContent
    ): ApiResponse<GroupDetailBean>

}
