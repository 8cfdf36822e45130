/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens a tapped notice in a
 * uni app once that app's package is current. Each page result stores the app ids and CMS path in
 * fields, and a tap stores the chosen notice. The view model then reports the latest app version.
 * If the stored version matches, the notice opens; otherwise a package URL is fetched, the package
 * is downloaded after a permissions request, its version is stored and the notice opens. Taps rely
 * on a page having loaded first, since the ids start empty.
 */
package cn.dorlatec.uniportal.backlog.ui

import android.view.View
import androidx.fragment.app.viewModels
import cn.dorlatec.uniportal.backlog.R
import cn.dorlatec.uniportal.backlog.databinding.FragmentNoticeBinding
import cn.dorlatec.uniportal.backlog.databinding.ItemNoticeBinding
import cn.dorlatec.uniportal.common.base.BaseFragment
import cn.dorlatec.uniportal.common.bean.NoticeBean
import cn.dorlatec.uniportal.common.bean.OAPageBean
import cn.dorlatec.uniportal.common.utils.UpdateWgtUtils
import cn.dorlatec.uniportal.common.utils.toOAUniapp
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import permissions.dispatcher.ktx.constructPermissionsRequest
import kotlin.math.ceil

class NoticeFragment : BaseFragment<FragmentNoticeBinding>(R.layout.fragment_notice) {

    /**
     * Set on tap and read when the uni app opens; reading it before any tap throws.
     */
    lateinit var checkedItem: NoticeBean

    val viewModel: NoticeViewModel by viewModels()

    /**
     * Derived in setData from the total record count; load-more stops once the page index reaches
     * it.
     */
    var totalPage = 0

    var thirdUniAppId = ""

    var appId = ""

    var cmsPath = ""

    override fun initData() {
        binding.page.onRefresh {
            viewModel.refresh()
        }.onLoadMore {
            viewModel.loadMore()
        }.autoRefresh()
    }

    override fun initObserver() {
        observeLoading(viewModel)

        viewModel.lastUniResult.observe(viewLifecycleOwner) {
            // Download the uni app package again only when the stored version differs; the
            // version is stored once that package is installed
            val lastVersionName = SPUtils.getInstance().getString(thirdUniAppId)
            if (!StringUtils.isEmpty(lastVersionName)) {
                if (lastVersionName != it.version) {
                    viewModel.getUni(appId, it.version)
                } else {
                    toOAUniapp(requireActivity(), cmsPath, "cms",checkedItem)
                }
            } else {
                viewModel.getUni(appId, it.version)
            }
        }

        viewModel.uniUrlResult.observe(viewLifecycleOwner) {
            constructPermissionsRequest(
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) {
                UpdateWgtUtils.updateWgt(
                    requireActivity(),
                    thirdUniAppId,
                    it.app_wdt_url,
                    viewModel
                ) {
                    // Saves the version last reported by lastUni under the uni app id, so the next
                    // tap skips the download while that version still matches.
                    SPUtils.getInstance().put(thirdUniAppId, viewModel.lastUniResult.value!!.version)
                    toOAUniapp(requireActivity(), cmsPath, "cms",checkedItem)
                }
            }.launch()
        }

        // Ends both refresh and load-more as failed, whichever one was running.
        viewModel.noticeError.observe(viewLifecycleOwner) {
            binding.page.finishRefresh(false)
            binding.page.finishLoadMore(false)
        }
        viewModel.noticeResult.observe(viewLifecycleOwner) {
            cmsPath = it.cmsPath
            thirdUniAppId = it.uniappId
            appId = it.appId
            setData(it)
        }
    }

    private fun setData(pageBean: OAPageBean<NoticeBean>) {
        // 20 records per page
        totalPage = ceil(pageBean.total * 1.0 / 20).toInt()
        binding.page.run {
            // On the first page the list is cleared and the index reset, so refreshed data
            // replaces the old rows instead of being appended.
            if (viewModel.pageNum == 1) {
                binding.rv.bindingAdapter.models = null
                index = 1
            }
            addData(
                pageBean.records,
                hasMore = { index < totalPage }
            )
            // Copies the page layout's index back to the view model for its next request.
            viewModel.pageNum = index
        }
    }

    override fun initView() {

        binding.rv.setup {
            addType<NoticeBean>(R.layout.item_notice)

            onBind {
                val model = getModel<NoticeBean>()
                getBinding<ItemNoticeBinding>().run {
                    // Shows only the first character of the author name, or blank when the name is
                    // empty.
                    tvName.text =
                        if (StringUtils.isEmpty(model.authorName)) "" else model.authorName.substring(
                            0,
                            1
                        )
                    // Hides the divider on the last row.
                    line.visibility =
                        if (absoluteAdapterPosition == adapter._data!!.size - 1) View.GONE else View.VISIBLE
                }
            }

            onClick(R.id.container) {
                checkedItem = getModel<NoticeBean>()
                viewModel.lastUni(appId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for a refresh each time the fragment resumes, on top of the auto refresh started in
        // initData.
        viewModel.refresh()
    }
}
