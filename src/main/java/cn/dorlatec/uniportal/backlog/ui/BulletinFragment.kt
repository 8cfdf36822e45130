/*
 * Shows a paged list of to-read items and opens the chosen item in a mini-program. Refresh and
 * load-more ask the view model for pages. Each to-read result stores the path, the mini-program id
 * and the app id, and feeds its records to the list. Tapping an item saves it and requests the
 * latest version. If the installed version differs, a download URL is fetched and the package is
 * updated once permissions are granted, and then the item is opened.
 */
package cn.dorlatec.uniportal.backlog.ui

import android.Manifest
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import cn.dorlatec.uniportal.backlog.R
import cn.dorlatec.uniportal.backlog.bean.ToReadBean
import cn.dorlatec.uniportal.backlog.databinding.FragmentBacklogTaskBinding
import cn.dorlatec.uniportal.backlog.databinding.ItemToReadBinding
import cn.dorlatec.uniportal.common.base.BaseFragment
import cn.dorlatec.uniportal.common.bean.OAPageBean
import cn.dorlatec.uniportal.common.utils.UpdateWgtUtils
import cn.dorlatec.uniportal.common.utils.toOAUniapp
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import io.dcloud.feature.sdk.DCUniMPSDK
import permissions.dispatcher.ktx.constructPermissionsRequest

class BulletinFragment : BaseFragment<FragmentBacklogTaskBinding>(R.layout.fragment_backlog_task) {


    private var totalPage = 0
    private val viewModel: BulletinViewModel by viewModels()
    /**
     * Assigned in the item click handler before lastUni is requested, and read by both open calls.
     */
    lateinit var checkedItem: ToReadBean
    var thirdUniAppId = ""
    var appId = ""
    var toReadPath = ""
    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.lastUniResult.observe(viewLifecycleOwner) {

            //检查是否有更新
            var appVersionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(thirdUniAppId)
            LogUtils.i("appVersionInfo:$appVersionInfo")
            // Missing version info or a missing name yields an empty string, which differs from
            // any non-empty server version and so leads to a download.
            val version = (appVersionInfo?.get("name") ?: "") as String
            if (version != it.version) {
                viewModel.getUni(appId, it.version)
            } else {
                toOAUniapp(requireActivity(), toReadPath, "toread", checkedItem)
            }
        }
        viewModel.uniUrlResult.observe(viewLifecycleOwner) {

            constructPermissionsRequest(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) {
                UpdateWgtUtils.updateWgt(requireActivity(), thirdUniAppId, it.app_wdt_url, viewModel) {
                    toOAUniapp(requireActivity(), toReadPath, "toread", checkedItem)
                }
            }.launch()
        }
        viewModel.toReadError.observe(viewLifecycleOwner) {
            // Ends both refresh and load-more as failed so the indicator stops.
            binding.page.finishRefresh(false)
            binding.page.finishLoadMore(false)
        }
        viewModel.toReadResult.observe(viewLifecycleOwner) { oaBean ->

            toReadPath = oaBean.toReadPath
            thirdUniAppId = oaBean.uniappId
            appId = oaBean.appId

            oaBean.data?.let { setData(it) }
        }
    }

    private fun setData(page: OAPageBean<ToReadBean>) {
        // Pages hold 20 records, so a total of 45 gives ceil(2.25) = 3 pages.
        totalPage = Math.ceil(page.total.times(1.0).div(20)).toInt()
        binding.page.apply {
            // On the first page, old models are cleared and index is reset so a refresh replaces
            // the list instead of appending to it.
            if (viewModel.pageNum == 1) {
                binding.rv.bindingAdapter.models = null
                index = 1
            }
            // More loading is allowed while index is below totalPage, and index is then copied
            // back to the view model.
            addData(page.records) { index < totalPage }
            viewModel.pageNum = index
        }
    }

    override fun initView() {
        binding.rv.setup {
            addType<ToReadBean>(R.layout.item_to_read)
            onBind {
                // Hides the divider line on the last row.
                getBinding<ItemToReadBinding>().line.isGone = absoluteAdapterPosition == adapter._data!!.size - 1
            }
            onClick(R.id.container) {
                checkedItem = getModel()
                viewModel.lastUni(appId)
            }
        }
    }

    override fun initData() {
        binding.page.onRefresh {
            viewModel.refresh()
        }.onLoadMore {
            viewModel.loadMore()
        }.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page each time the fragment resumes, such as after returning from the
        // mini-program.
        viewModel.refresh()
    }


}
