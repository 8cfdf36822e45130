// Stands in for the JPush push service SDK (cn.jpush.android.api): no push service here, init only records the call.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    var initialized = false
        private set

    @JvmStatic
    fun init(context: Context) {
        initialized = true
    }
}
