/*
 * Shows a searchable, paged list of departments and opens DoctorsActivity with the id and name of
 * the tapped one. initData wires the page layout's refresh and load-more to the view model and
 * starts a refresh. Results come back through deptsResult into setData, which fills the list and
 * decides whether more pages exist. Failures come back through deptsError and stop the refresh or
 * load-more indicator. The page number is shared: setData copies the layout's index into
 * viewModel.pageNum, and the next request reads it.
 */
package cn.dorlatec.uniportal.message.ui.addressbook

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.bean.PageBean
import cn.dorlatec.uniportal.common.widget.divider.RecyclerViewDivider
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.bean.DeptsBean
import cn.dorlatec.uniportal.message.databinding.ActivityAddressBookBinding
import cn.dorlatec.uniportal.message.ui.doctor.DoctorsActivity
import com.drake.brv.utils.setup
import com.drake.brv.utils.bindingAdapter
import com.gyf.immersionbar.ImmersionBar

class AddressBookActivity : BaseActivity() {
    /**
     * Being lazy, setContentView runs on the first access, so initView's first use of binding
     * inflates the layout.
     */
    private val binding: ActivityAddressBookBinding by lazy {
        DataBindingUtil.setContentView<ActivityAddressBookBinding>(this, R.layout.activity_address_book)
            .also { it.lifecycleOwner = this }
    }
    private val viewModel: AddressBookViewModel by viewModels()
    /**
     * Set to the page count from the last response's total, at 20 items per page.
     */
    var totalPage = 1 // 总共有多少页 每次刷新会变

    override fun initView() {
        binding.apply {
            ImmersionBar.with(this@AddressBookActivity, false).titleBar(titleBar).init()

            // 使EditText可编辑
            val etSearch = includeAddressbookSearch.etSearch
            etSearch.apply {
                isFocusableInTouchMode = true
                isCursorVisible = true
                hint = "请输入部门名称"
            }
            //搜索
            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                    // The keyword is stored before the refresh, so the refreshed first page is
                    // already filtered by it.
                    viewModel.keyword = etSearch.text.toString()
                    page.refresh()
                }
                false
            }

            rv.run {
                addItemDecoration(RecyclerViewDivider(1))
                setup {
                    addType<DeptsBean>(R.layout.item_depts)
                    onClick(R.id.container) {
                        // The department id and name go to DoctorsActivity as extras under
                        // "deptId" and "deptName".
                        val exts: Bundle? = bundleOf(
                            "deptId" to getModel<DeptsBean>().dept_id,
                            "deptName" to getModel<DeptsBean>().dept_name

                        )
                        val intent = Intent(this@AddressBookActivity, DoctorsActivity::class.java)
                        intent.flags = 0
                        if (exts != null) {
                            intent.putExtras(exts)
                        }
                        startActivity(intent)

                    }
                }
            }

        }
    }

    override fun initObserver() {
        viewModel.deptsResult.observe(this){
            setData(it)
        }
        viewModel.deptsError.observe(this) {
            // Both indicators are ended because the failed request may have come from either a
            // refresh or a load-more.
            binding.page.finishRefresh(false)
            binding.page.finishLoadMore(false)
        }
    }

    private fun setData(pageBean: PageBean<DeptsBean>) {
        // The 20 must match per_page in the view model; for example, a total of 45 gives
        // ceil(2.25) = 3 pages.
        totalPage =
            Math.ceil(pageBean.total * 1.0 / 20).toInt()
        binding.page.apply {
            // Page 1 means a fresh refresh, so old rows are dropped and the layout's index
            // restarts at 1 before appending.
            if (viewModel.pageNum == 1) {
                binding.rv.bindingAdapter.models = null
                index = 1
            }
            // More pages exist while index < totalPage; with 3 pages, load-more stops once index
            // reaches 3.
            addData(data = pageBean.items!!.data) { index < totalPage }
            // The layout's index is copied back so the next loadMore requests that page.
            viewModel.pageNum = index
        }
    }

    override fun initData() {
       binding.page.onRefresh {
           viewModel.refresh()
       }.onLoadMore {
            viewModel.loadMore()
        }.autoRefresh()
    }

}
