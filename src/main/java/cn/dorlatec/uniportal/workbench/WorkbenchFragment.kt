/*
 * Workbench tab that shows the cached user's name and code in the header on each resume and lists
 * the user's apps. Four shortcut taps become event-bus posts that switch the main screen to the
 * backlog tab and pick its sub-tab. Tapping an app stores it in checkedApp; an h5 app opens in
 * BridgeActivity. A uni-app app starts a chain through the view model. lastUni reports the latest
 * version, and the fragment either opens the stored package or asks getUni for a download URL.
 * After the permissions are granted and UpdateWgtUtils installs the package, the version is saved
 * under third_app_id and the mini program opens.
 */
package cn.dorlatec.uniportal.workbench

import android.Manifest
import android.content.Intent
import androidx.fragment.app.viewModels
import cn.dorlatec.uniportal.R
import cn.dorlatec.uniportal.common.base.BaseFragment
import cn.dorlatec.uniportal.common.bean.MobileAppBean
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.onClick
import cn.dorlatec.uniportal.common.common.onDebouncedClick
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.utils.UpdateWgtUtils
import cn.dorlatec.uniportal.common.utils.openScan
import cn.dorlatec.uniportal.databinding.FragmentWorkbenchBinding
import cn.dorlatec.uniportal.mine.ui.bridge.BridgeActivity
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * 工作台：头部、通知/待办/待阅/公告快捷入口、用户的移动应用
 */
class WorkbenchFragment :
    BaseFragment<FragmentWorkbenchBinding>(R.layout.fragment_workbench) {

    private val viewModel: WorkbenchViewModel by viewModels()

    /** 正在打开的应用，版本查询与下载的结果都针对它 */
    private lateinit var checkedApp: MobileAppBean

    override fun onResume() {
        super.onResume()
        // Doing this on each resume, rather than once in initView, lets base info cached later
        // appear when the fragment comes back.
        setBaseInfo()
    }

    private fun setBaseInfo() {
        // With no cached base info, the header keeps whatever it showed before.
        LocalCommonCache.baseInfoData?.let {
            binding.includeHeader.tvName.text = it.empl_name
            binding.includeHeader.tvDesc.text = it.empl_code
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).fullScreen(false).init()
        binding.includeHeader.ivScan.onDebouncedClick {
            requireActivity().openScan()
        }
        // 快捷入口：切到待办页的对应标签
        binding.tvNotice.onClick { showBacklog(0) }
        binding.tvTodo.onClick { showBacklog(1) }
        binding.tvToRead.onClick { showBacklog(2) }
        binding.tvBulletin.onClick { showBacklog(3) }
        binding.rv.setup {
            // Rows are bound by model type, and MobileAppBean is the only type given a layout
            // here.
            addType<MobileAppBean>(R.layout.item_workbench_app)
            onClick(R.id.container) {
                // getModel() is the tapped row's MobileAppBean, so checkedApp is set before any
                // version request starts.
                mobileClick(getModel())
            }
        }
    }

    override fun initData() {
        viewModel.getMobileApps()
    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.appsResult.observe(viewLifecycleOwner) {
            binding.rv.bindingAdapter.models = it
        }
        // This fires on every lastUni answer. checkedApp is the app tapped last, because
        // mobileClick sets it before calling lastUni.
        viewModel.lastUniResult.observe(viewLifecycleOwner) {
            // 本地记录的版本与最新版本相同直接打开，否则重新获取小程序包，装好后记下新版本
            if (SPUtils.getInstance().getString(checkedApp.third_app_id) == it.version) {
                openUni()
            } else {
                // For any other stored value, getUni is asked for the package of the version just
                // reported.
                viewModel.getUni(checkedApp.app_id, it.version)
            }
        }
        viewModel.uniUrlResult.observe(viewLifecycleOwner) {
            // The download and install run only after both permissions are granted. A denial does
            // nothing here, so the stored version stays as it was.
            constructPermissionsRequest(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) {
                UpdateWgtUtils.updateWgt(
                    requireActivity(), checkedApp.third_app_id, it.app_wdt_url, viewModel
                ) {
                    // lastUniResult always holds a value here, because getUni is only called from
                    // its observer. Saving that version makes the next tap open at once while the
                    // server still reports it.
                    SPUtils.getInstance().put(checkedApp.third_app_id, viewModel.lastUniResult.value!!.version)
                    openUni()
                }
            }.launch()
        }
    }

    private fun showBacklog(index: Int) {
        // Main tab 1 is the backlog screen, and the second post picks its sub-tab. For example,
        // the bulletin shortcut posts 1 and then 3.
        LiveEventBus.get("mainShowTab", Int::class.java).post(1)
        LiveEventBus.get("backShowTab", Int::class.java).post(index)
    }

    private fun mobileClick(app: MobileAppBean) {
        checkedApp = app
        // Any other type only shows a toast, and checkedApp stays set to this app.
        when (app.type) {
            "h5" -> startActivity(
                Intent(requireActivity(), BridgeActivity::class.java).putExtra("url", app.url)
            )

            "uni-app" -> viewModel.lastUni(app.app_id)
            else -> toastShort("暂不支持该应用类型")
        }
    }

    private fun openUni() {
        try {
            // Any exception thrown while opening is shown as a toast with its message instead of
            // propagating.
            DCUniMPSDK.getInstance().openUniMP(
                requireActivity(), checkedApp.third_app_id, UniMPOpenConfiguration().apply {
                    path = checkedApp.path
                    extraData.put("params", checkedApp.params)
                })
        } catch (e: Exception) {
            toastShort(e.message)
        }
    }
}
