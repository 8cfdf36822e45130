/*
 * Sets up the application separately in each process. A process whose name contains unimp skips
 * the base library, ARouter, the in-memory session database, the socket and JPush. The uni
 * mini-program SDK, the list data-binding id, the empty-state layout and the pull-to-refresh
 * defaults are configured in every process. MultiDex is installed as the base context is attached,
 * before onCreate runs.
 */
package cn.dorlatec.uniportal

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import androidx.room.Room
import cn.com.dorlatec.base.DorlatecLib
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.im.MSocket
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.BRV
import com.drake.statelayout.StateConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.dcloud.common.util.RuningAcitvityUtil
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.socket.client.Socket

class App : Application() {

    private var mSocket: Socket? = null

    override fun onCreate() {
        super.onCreate()

        //获取进程名称
        val appName = RuningAcitvityUtil.getAppName(baseContext)
        // Processes whose name contains unimp get only the setup after this block.
        if(!appName.contains("unimp")){
            DorlatecLib.init(this)

            //初始化ARouter
            ARouter.init(this)

            //初始化数据库
            initDB()

            mSocket = MSocket.getSocketInstance()

            //init sdk
            JPushInterface.init(this)
            //开启数据采集授权
            JCollectionAuth.setAuth(this, true)
        }

        Log.i("unimp", "onCreate----" )

        val config = DCSDKInitConfig.Builder()
            .setCapsule(true)
            .setMenuDefFontSize("16px")
            .setMenuDefFontColor("#ff00ff")
            .setMenuDefFontWeight("normal")
            .setEnableBackground(false)
            .setUniMPFromRecents(true)
            .build()
        DCUniMPSDK.getInstance().initialize(this, config) {
            Log.i("unimp", "onInitFinished----${it}" )
        }

        // List items bind their model to the data-binding variable named item.
        BRV.modelId = BR.item

        StateConfig.setEmptyLayout(R.layout.layout_empty)

        //全局设置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            MaterialHeader(context)
        }

        //全局设置
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer
            ClassicsFooter(context)

        }
    }

    private fun initDB(){
        // The database lives in memory, so its sessions last only as long as this process.
        Room.inMemoryDatabaseBuilder(applicationContext, SessionDatabase::class.java).build()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installing here, before onCreate, lets classes in secondary dex files load during
        // start-up.
        MultiDex.install(base)
    }
}
