/*
 * Shows a paged list of to-read items and, when one is tapped, opens it inside a locally installed
 * uniapp package. A tap stores the item in checkedItem and asks the view model for the latest
 * package version. The lastUniResult observer compares that version with the one saved in SPUtils
 * under thirdUniAppId and either opens the uniapp at once or requests the package URL. The
 * uniUrlResult observer then asks for permissions, installs the package, saves its version and
 * opens the item. The ids and path it uses come from the most recent toReadResult.
 */
package cn.dorlatec.uniportal.backlog.ui

import android.Manifest
import android.view.View
import androidx.fragment.app.viewModels
import cn.dorlatec.uniportal.backlog.R
import cn.dorlatec.uniportal.backlog.bean.ToReadBean
import cn.dorlatec.uniportal.backlog.databinding.FragmentBacklogTaskBinding
import cn.dorlatec.uniportal.backlog.databinding.ItemToReadBinding
import cn.dorlatec.uniportal.common.base.BaseFragment
import cn.dorlatec.uniportal.common.bean.OAPageBean
import cn.dorlatec.uniportal.common.utils.UpdateWgtUtils
import cn.dorlatec.uniportal.common.utils.toOAUniapp
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import permissions.dispatcher.ktx.constructPermissionsRequest
import kotlin.math.ceil

class ToReadFragment : BaseFragment<FragmentBacklogTaskBinding>(R.layout.fragment_backlog_task) {
    private val viewModel: ToReadModel by viewModels()
    /**
     * Page count derived from the server's total at 20 items per page.
     */
    private var totalPage = 0
    private var thirdUniAppId = ""
    private var appId = ""
    private var toReadPath = ""

    /**
     * Set only by the item click handler, before any uniapp version check starts.
     */
    private lateinit var checkedItem: ToReadBean

    override fun initData() {
        binding.page.onRefresh {
            viewModel.refresh()
        }.onLoadMore {
            viewModel.loadMore()
        }.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page on every return to the screen, not only on the first autoRefresh.
        viewModel.refresh()
    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.lastUniResult.observe(viewLifecycleOwner) { uniBean ->
            // Open the cached uniapp package unless its stored version is missing or outdated
            val uniVersion = SPUtils.getInstance().getString(thirdUniAppId)
            if (!StringUtils.isEmpty(uniVersion)) {
                // The new version is saved once its package is installed.
                if (uniVersion != uniBean.version) {
                    viewModel.getUni(appId, uniBean.version)
                } else {
                    toOAUniapp(requireActivity(),
                        toReadPath,
                        "toread",
                        checkedItem
                    )

                }
            } else {
                viewModel.getUni(appId, uniBean.version)

            }
        }
        viewModel.uniUrlResult.observe(viewLifecycleOwner) {
            constructPermissionsRequest(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) {
                UpdateWgtUtils.updateWgt(requireActivity(), thirdUniAppId, it.app_wdt_url, viewModel) {
                    // Saving the installed version lets the next tap with an unchanged version
                    // open the uniapp without downloading.
                    SPUtils.getInstance().put(thirdUniAppId, viewModel.lastUniResult.value!!.version)
                    toOAUniapp(requireActivity(),
                        toReadPath,
                        "toread",
                        checkedItem
                    )
                }
            }.launch()

        }

        viewModel.toReadError.observe(viewLifecycleOwner) {
            // Neither refresh nor load-more is known to be the failed request, so both indicators
            // are stopped as failed.
            binding.page.finishRefresh(false)
            binding.page.finishLoadMore(false)
        }
        viewModel.toReadResult.observe(viewLifecycleOwner) { dataBean ->
            toReadPath = dataBean.toReadPath
            thirdUniAppId = dataBean.uniappId
            appId = dataBean.appId
            dataBean.data?.let {
                setData(it)
            }
        }
    }

    private fun setData(pageBean: OAPageBean<ToReadBean>) {
        // For example, a total of 45 gives ceil(2.25) = 3 pages.
        totalPage = ceil(pageBean.total * 1.0 / 20).toInt()
        binding.page.apply {
            // A first-page result replaces the list instead of appending to it.
            if (viewModel.pageNum == 1) {
                binding.rv.bindingAdapter.models = null
                index = 1
            }
            addData(pageBean.records) {
                // More pages can load only while the current index is below totalPage.
                index < totalPage
            }
            // Copies the layout's page index back so the view model's next request uses it.
            viewModel.pageNum = index
        }
    }


    override fun initView() {
        binding.rv.setup {
            addType<ToReadBean>(R.layout.item_to_read)
            onBind {
                val position = absoluteAdapterPosition
                getBinding<ItemToReadBinding>().line.visibility =
                    if (position == adapter._data!!.size - 1) View.GONE else View.VISIBLE
            }
            onClick(R.id.container) {
                checkedItem = getModel()
                viewModel.lastUni(appId)
            }
        }

    }


}
