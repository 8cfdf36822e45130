package cn.dorlatec.uniportal.backlog.ui

import android.Manifest
import android.view.View
import androidx.fragment.app.viewModels
import cn.dorlatec.uniportal.backlog.R
import cn.dorlatec.uniportal.backlog.bean.ToDoBean
import cn.dorlatec.uniportal.backlog.databinding.FragmentBacklogTaskBinding
import cn.dorlatec.uniportal.backlog.databinding.ItemBacklogTaskBinding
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

class BacklogTaskFragment :
    BaseFragment<FragmentBacklogTaskBinding>(R.layout.fragment_backlog_task) {
    private val viewModel: TaskViewModel by viewModels()
    lateinit var checkedItem: ToDoBean

    var totalPage = 0
    var thirdUniAppId = ""
    var appId = ""
    var toDoPath = ""

    override fun initData() {
        binding.page.onRefresh {
            viewModel.refresh()
        }.onLoadMore {
            viewModel.loadMore()
        }.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, not only through the autoRefresh started in initData.
        viewModel.refresh()
    }
    private fun setData(pageBean: OAPageBean<ToDoBean>) {
        // Rounds up so a partial last page counts: a total of 45 gives ceil(2.25), which is 3
        // pages.
        totalPage = ceil(pageBean.total * 1.0 / 20).toInt()
        binding.page.apply {
            // On the first page the old models are dropped and the index is reset, so a refresh
            // replaces the list instead of appending to it.
            if (viewModel.pageNum == 1) {
                binding.rv.bindingAdapter.models = null
                index = 1
            }
            // Load-more stays available only while index is below totalPage; at index 3 of 3 it
            // stops.
            addData(pageBean.records) { index < totalPage }

            // Copies the container's index back into pageNum, which the first-page check above
            // reads.
            viewModel.pageNum = index
        }
    }

    override fun initView() {
        binding.rv.setup {
            addType<ToDoBean>(R.layout.item_backlog_task)
            onBind {
                // Hides the divider on the last row only.
                getBinding<ItemBacklogTaskBinding>().line.visibility =
                    if (absoluteAdapterPosition == _data!!.size - 1) View.GONE else View.VISIBLE
            }
            onClick(R.id.container) {
                // checkedItem is lateinit and is assigned only here; both paths that open the uni
                // app read it.
                checkedItem = getModel()
                viewModel.lastUni(appId)
            }
        }


    }

    override fun initObserver() {
        observeLoading(viewModel)

        viewModel.lastUniResult.observe(viewLifecycleOwner) {
            // Fetch the uni app again when no version is stored or the stored one differs; the
            // version is stored once that package is installed
            val uniVersion = SPUtils.getInstance().getString(thirdUniAppId)
            if (!StringUtils.isEmpty(uniVersion)) {
                if (uniVersion != it.version) {
                    viewModel.getUni(appId, it.version)
                } else {
                    toOAUniapp(requireActivity(), toDoPath, "todo", checkedItem)

                }
            } else {
                viewModel.getUni(appId, it.version)
            }
        }
        viewModel.uniUrlResult.observe(viewLifecycleOwner) {
            constructPermissionsRequest(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onShowRationale = null,
                onPermissionDenied = null,
                onNeverAskAgain = null
            ) {

                UpdateWgtUtils.updateWgt(
                    requireActivity(),
                    thirdUniAppId,
                    it.app_wdt_url,
                    viewModel
                ) {
                    // The version is saved only after the update callback, so the next tap with
                    // the same version opens directly.
                    SPUtils.getInstance().put(thirdUniAppId, viewModel.lastUniResult.value!!.version)
                    toOAUniapp(requireActivity(), toDoPath, "todo", checkedItem)

                }

            }.launch()

        }

        viewModel.todoError.observe(viewLifecycleOwner) {
            // Both calls end as failed, which clears whichever loading state was active.
            binding.page.finishRefresh(false)
            binding.page.finishLoadMore(false)
        }
        viewModel.todoResult.observe(viewLifecycleOwner) {
            toDoPath = it.todoPath
            thirdUniAppId = it.uniappId
            appId = it.appId
            it.data?.let { data -> setData(data) }

        }
    }
}
