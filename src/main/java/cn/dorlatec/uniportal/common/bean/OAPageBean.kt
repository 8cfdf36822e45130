package cn.dorlatec.uniportal.common.bean

/**
 * total is stored apart from records and is never derived from its size. A page built without
 * arguments has records null, not an empty list.
 */
class OAPageBean<T>(
        /**
         * 是  	待办/通知  总条数
         */
        var total: Int = 0,
        /**
         * 是  	待办/通知  应用CMS地址
         */
        var cmsPath: String = "",
        /**
         * 是  	待办/通知  各个应用的appId
         */
        var appId: String = "",
        /**
         * 是    uniapp打开详情的页面路由
         */
        var uniappId: String = "",
        /**
         *  是  	待办/通知列表  模型，各应用自定义
         */
        var records: List<T>? = null)
