package cn.com.dorlatec.base

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Entry of the base library: sets up the utilities that the caches, toasts and activity helpers use.
 */
object DorlatecLib {
    fun init(app: Application) {
        Utils.init(app)
    }
}
