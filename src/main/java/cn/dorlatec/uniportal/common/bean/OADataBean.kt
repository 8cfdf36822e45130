package cn.dorlatec.uniportal.common.bean

/**
 * Not a data class, so two instances compare by reference. Only data has no default. The string
 * fields fall back to empty.
 */
class OADataBean<T>(
        /**
         * 是  待办/通知  各个应用的appId
         */
        var appId: String = "",
        /**
         * 是    uniapp打开详情的页面路由
         */
        var uniappId: String = "",
        /**
         * 是    待办更多按钮跳转路由
         */
        var todoPath: String = "",
        /**
         * 是    通知更多按钮跳转路由
         */
        var toReadPath: String = "",
        /**
         * 是   待办/通知数据，各应用自定义
         */
        var data: T)
