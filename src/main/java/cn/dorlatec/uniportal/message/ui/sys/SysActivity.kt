/*
 * Shows a paged list of system messages for one session and opens each message's button action as
 * a web page or a uni-app mini program. initView reads the session id and title, opens the session
 * database for the current employee code, and sets up the list. initData starts the first refresh
 * and looks up the local session, which is then saved again with the current time. A tapped
 * button's action is split on "@"; for uni-app actions, the latest version is compared with the
 * one stored in SPUtils, and the package is downloaded and released when the two differ or none is
 * stored. The mini program is then opened. appId, thirdUniAppId, uniPath and checkItem are set on
 * click and read later by the download and open steps, so a click must come before those observers
 * act.
 */
package cn.dorlatec.uniportal.message.ui.sys

import android.Manifest
import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.base.ext.toJsonStr
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.bean.SysContentBean
import cn.dorlatec.uniportal.common.bean.SysMsgBean
import cn.dorlatec.uniportal.common.bean.SysPageBean
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.db.bean.Session
import cn.dorlatec.uniportal.common.utils.DownloadUtil
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.databinding.ActivitySysBinding
import cn.dorlatec.uniportal.message.databinding.ItemSysBinding
import cn.dorlatec.uniportal.mine.ui.bridge.BridgeActivity
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import java.io.File
import kotlin.math.ceil
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * 系统消息列表
 */
class SysActivity: BaseActivity() {
    /**
     * The first access to binding inflates the layout and installs it as the content view.
     */
    private val binding: ActivitySysBinding by lazy {
        DataBindingUtil.setContentView<ActivitySysBinding>(this@SysActivity, R.layout.activity_sys).apply {
            lifecycleOwner = this@SysActivity
        }
    }

    private val viewModel: SysViewModel by viewModels()
    private var appId = ""
    private var thirdUniAppId = ""
    private var uniPath = ""
    /**
     * Number of pages at 20 items per page, recomputed on every result.
     */
    var totalPage = 0

    private var sessionId = ""
    /**
     * Must be assigned in initView before queryLocalData reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var db: SessionDatabase

    override fun initData() {
        binding.page
            .onRefresh {
                viewModel.refresh()
            }
            .onLoadMore {
                viewModel.loadMore()
            }.autoRefresh()
        queryLocalData()
    }

    private fun queryLocalData() {
        viewModel.querySessionById(db, sessionId)
    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.lastUniResult.observe(this) {
            // 本地记录的版本与最新版本不同时重新获取小程序包（装好后记下新版本），否则直接打开
            val uniVersion = SPUtils.getInstance().getString(thirdUniAppId)
            if (!StringUtils.isEmpty(uniVersion)) {
                if (uniVersion != it.version) {
                    viewModel.getUni(appId, it.version)
                } else {
                    openUni()
                }
            } else {
                viewModel.getUni(appId, it.version)
            }
        }

        // The package is downloaded only from the granted-permissions callback, so the download
        // never starts without both permissions.
        viewModel.uniUrlResult.observe(this) {
            constructPermissionsRequest(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) {
                updateWgt(it.app_wdt_url)
            }.launch()
        }

        viewModel.listResult.observe(this) {
            setData(it)
        }
        // Both refresh and load-more are ended as failed, since either one may be in progress.
        viewModel.listError.observe(this) {
            binding.page.finishRefresh(false)
            binding.page.finishLoadMore(false)
        }
        // A null result leaves the database untouched; otherwise the same session is written back
        // with the current time in the fifth field and 1 in the tenth.
        viewModel.sessionResult.observe(this) {
            LogUtils.i("查询到本地会话数据："+gson.toJson(it))
            if (it != null) {
                viewModel.updateSession(
                    db,
                    Session(it.id,
                        it.title,
                        it.avatar,
                        it.createTime,
                        TimeUtils.getNowMills().toString(),
                        it.modify,
                        it.lastMsg,
                        it.type,
                        it.note,
                        1,
                        it.bizType)
                )
            }
        }
    }

    internal fun updateWgt(downloadUrl: String) {
        val saveDir = externalCacheDir!!.path
        val wgtName = "$thirdUniAppId.wgt"
        viewModel.showLoading.postValue(true)
        DownloadUtil.get().download(
            this, downloadUrl, saveDir, wgtName, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    val configuration = UniMPReleaseConfiguration()
                    configuration.wgtPath = file.path
                    // runOnUiThread moves the release onto the main thread, whichever thread
                    // delivers the download callback.
                    this@SysActivity.runOnUiThread {
                        DCUniMPSDK.getInstance().releaseWgtToRunPath(
                            thirdUniAppId,
                            configuration
                        ) { code, args ->
                            viewModel.showLoading.postValue(false)
                            Log.e(
                                "unimp",
                                "code ---  $code  pArgs --$args"
                            )
                            // Only code 1 records the version, so the next lastUniResult with the
                            // same version opens the mini program directly instead of downloading
                            // again.
                            if (code == 1) {
                                SPUtils.getInstance().put(thirdUniAppId, viewModel.lastUniResult.value!!.version)
                                try {
                                    openUni()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                toastShort(args.toString())
                            }
                        }
                    }
                }

                override fun onDownloading(progress: Int) {
                }

                // A failed download only hides the loading state and shows no message.
                override fun onDownloadFailed() {
                    viewModel.showLoading.postValue(false)
                }
            })
    }


    private fun openUni() {
        val uniMPOpenConfiguration = UniMPOpenConfiguration()
        // An empty uniPath, which comes from "/" in the action, keeps the configuration's default
        // path.
        if (!StringUtils.isEmpty(uniPath)) {
            uniMPOpenConfiguration.path = uniPath
        }
        val extraData = uniMPOpenConfiguration.extraData
        // The tapped message goes to the mini program as JSON under the key "data".
        extraData.put("data", checkItem?.toJsonStr())
        DCUniMPSDK.getInstance().openUniMP(this, thirdUniAppId, uniMPOpenConfiguration)
    }

    private fun setData(pageBean: SysPageBean<SysMsgBean>) {
        // Example: a total of 45 gives 45 / 20.0 = 2.25, which ceil turns into 3 pages; a total of
        // 0 gives 0 pages.
        totalPage = ceil(pageBean.total / 20.0).toInt()
        val page = binding.page
        // pageNum 1 marks a refresh, so the old models are cleared and the page index is reset
        // before the new items are added.
        if (viewModel.pageNum == 1){
            binding.rv.bindingAdapter.models = null
            page.index = 1
        }
        // The lambda reports whether more pages remain; with an index of 3 and a totalPage of 3 it
        // returns false, and load-more stops.
        page.addData(pageBean.items){
            page.index < totalPage
        }
        // Copies page.index back into viewModel.pageNum, which the next setData checks to decide
        // whether to clear the list.
        viewModel.pageNum = page.index
    }

    val gson = Gson()

    override fun initView() {
        db = SessionDatabase.getDatabase(this, LocalCommonCache.emplCode)
        sessionId = intent.getStringExtra("sessionId")?:""
        val title = intent.getStringExtra("title")?:""
        viewModel.sessionId = sessionId
        binding.apply {
            ImmersionBar.with(this@SysActivity, false)
                .titleBar(titleBar)
                .init()
            titleBar.setTitle(title)
            rv.setup {
                addType<SysMsgBean>(R.layout.item_sys)
                onBind {
                    val mData = getModel<SysMsgBean>()
                    // The message JSON is parsed on every bind; only the first text entry and the
                    // first button entry are shown.
                    val sysContent = gson.fromJson(mData.message, SysContentBean::class.java)
                    val textList = sysContent.content.filter { it.type == "text" }
                    val buttonList = sysContent.content.filter { it.type == "button" }
                    getBinding<ItemSysBinding>().apply {
                        tvTime.text = mData.created_at
                        tvTitle.text = sysContent.title
                        if (CollectionUtils.isNotEmpty(textList)){
                            tvContent.text = textList[0].content
                        }
                        if (CollectionUtils.isNotEmpty(buttonList)){
                            tvDetail.text = buttonList[0].content
                        }
                    }
                }
                onClick(R.id.tv_detail){
                    val mData = getModel<SysMsgBean>()
                    // Remembered here so that openUni, which may run after a download, can pass
                    // this item to the mini program.
                    checkItem = mData
                    val sysContent = gson.fromJson(mData.message, SysContentBean::class.java)
                    val buttonList = sysContent.content.filter { it.type == "button" }
                    if (CollectionUtils.isNotEmpty(buttonList)) {
                        // An action looks like "h5@<url>" or
                        // "uni-app@<appId>@<thirdUniAppId>@<path>"; mobileClick dispatches on the
                        // first part.
                        val actionParts = buttonList[0].action.split("@")
                        mobileClick(actionParts)
                    }
                }
            }
        }

    }

    /**
     * The last message whose detail button was tapped; it stays null until the first click.
     */
    var checkItem: SysMsgBean? = null

    internal fun mobileClick(actionParts: List<String>) {
        when (actionParts[0]) {
            "h5" -> {
                startActivity(Intent(this, BridgeActivity::class.java).putExtra("url", actionParts[1]))
            }

            "uni-app" -> {
                // Needs exactly four parts. lastUni then fetches the latest version, and the
                // lastUniResult observer decides between downloading and opening.
                if (actionParts.size == 4) {
                    appId = actionParts[1]
                    thirdUniAppId = actionParts[2]
                    uniPath = if ("/" == actionParts[3]) "" else actionParts[3]
                    viewModel.lastUni(appId)
                } else {
                    toastShort("跳转参数错误")
                }
            }

            else -> {
                toastShort("暂不支持该应用类型")
            }
        }
    }
}
