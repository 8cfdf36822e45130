/*
 * Searches users by keyword in a paged list and, depending on the "mark" intent extra, either
 * opens a user's detail screen or lets the user pick members for a group. initView reads the
 * extras, then sets up the search field, the title bar and the list adapter. initData wires
 * pull-to-refresh and load-more to the view model. Results arrive through LiveData into setData,
 * which appends each page. An empty mark means plain search; "invite" adds the picked members to
 * the group given by uuid; any other non-empty mark creates a new group. The screen finishes when
 * an invite or a group creation reports success.
 */
package cn.dorlatec.uniportal.message.ui.doctor

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.bean.GroupMemberBean
import cn.dorlatec.uniportal.common.bean.PageBean
import cn.dorlatec.uniportal.common.bean.UserInfo
import cn.dorlatec.uniportal.common.binding.visible
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toDialog
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.widget.divider.RecyclerViewDivider
import cn.dorlatec.uniportal.common.widget.popup.input.InputDialogView
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.bean.MemberBean
import cn.dorlatec.uniportal.message.bean.SearchUserBean
import cn.dorlatec.uniportal.message.databinding.ActivityUsersBinding
import cn.dorlatec.uniportal.message.databinding.ItemSearchUsersBinding
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.ceil

class SearchDoctorsActivity : BaseActivity() {
    private lateinit var db: SessionDatabase
    private lateinit var mAdapter: BindingAdapter
    /**
     * The layout is inflated and set as the content view on the first access to binding, not at
     * construction.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityUsersBinding>(this, R.layout.activity_users).also {
            it.lifecycleOwner = this
        }
    }
    private val viewModel by viewModels<SearchUsersViewModel>()

    /**
     * Derived from the result total on every page, assuming 20 rows per page.
     */
    private var totalPage = 1
    private var pageTitle = ""
    private var mark = ""
    private var uuid = ""
    private var groupName = ""
    /**
     * Members already in the target group. Matching rows are shown checked but locked, and invites
     * leave them out.
     */
    private var checkedMember = ArrayList<MemberBean>()

    override fun initData() {
        binding.apply {
            page.onRefresh { viewModel.refresh() }.onLoadMore { viewModel.loadMore() }.autoRefresh()
        }
    }

    override fun initObserver() {
        // A failed request closes both the refresh and the load-more indicators in a failed state,
        // so the list does not stay spinning.
        viewModel.usersError.observe(this) {
            binding.page.finishRefresh(false)
            binding.page.finishLoadMore(false)
        }
        viewModel.usersResult.observe(this) {
            setData(it)
        }
        viewModel.createGroupResult.observe(this) {
            finish()
        }
        viewModel.inviteResult.observe(this) {
            finish()
        }
    }

    /**
     * Existing members are matched by comparing MemberBean.user_id with
     * SearchUserBean.employee_code. data.items must not be null, or the !! throws.
     */
    private fun setData(data: PageBean<SearchUserBean>) {
        val userCodeList = checkedMember.map { it.user_id }
        val users = data.items!!.data
        users?.forEach {
            if (userCodeList.contains(it.employee_code)) {
                it.checked = true
                it.enable = false
            }
        }
        // For example, a total of 45 gives ceil(2.25) = 3 pages, and a total of 0 gives 0 pages.
        totalPage = ceil(data.total * 1.0 / 20).toInt()
        binding.page.apply {
            // Page 1 means a fresh refresh, so the old rows are dropped and the layout's index
            // restarts. Otherwise the new rows are appended.
            if (viewModel.pageNum == 1) {
                mAdapter.models = null
                index = 1
            }
            addData(users) {
                // Tells the layout whether more pages remain. With 3 pages, load-more stops once
                // index reaches 3.
                index < totalPage
            }
            // Copies the layout's page index back so that the next loadMore request asks for the
            // matching page.
            viewModel.pageNum = this.index
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).titleBar(binding.titleBar).init()
        db = SessionDatabase.getDatabase(this, LocalCommonCache.emplCode)
        intent.apply {
            mark = getStringExtra("mark") ?: ""
            uuid = getStringExtra("uuid") ?: ""
        }

        pageTitle = if (mark.isEmpty()) "搜索" else "选择成员"

        // An empty list from the intent keeps the default empty list.
        intent.getParcelableArrayListExtra<MemberBean>("checkedMember")?.run {
            if (isNotEmpty()) checkedMember = this
        }

        binding.includeAddressbookSearch.etSearch.apply {
            isCursorVisible = true
            isFocusableInTouchMode = true
            // Only the IME search action stores the keyword and triggers a refresh. Returning
            // false leaves the default editor handling in place.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.keyword = text.toString()
                    binding.page.refresh()
                }
                false
            }
        }

        binding.titleBar.apply {
            setTitle(pageTitle)
            if (mark.isNotEmpty()) {
                setRightText("完成")
                onRightTextClick {
                    if (mark == "invite") {
                        handleInvite()
                    } else handleCreateGroup()
                }
            } else {
                setRightText("")
            }
        }

        binding.rv.addItemDecoration(
            RecyclerViewDivider(1)
        )
        mAdapter = binding.rv.setup {
            addType<SearchUserBean>(R.layout.item_search_users)
            onBind {
                // The checkbox is shown only in member-picking mode.
                getBinding<ItemSearchUsersBinding>().cb.visible(mark.isNotEmpty())
            }
            onClick(R.id.container){
                // In picking mode, a tap on the row does not open the detail screen.
                if(mark.isNotEmpty())return@onClick
                val bean = getModel<SearchUserBean>()
                startActivity(Intent(this@SearchDoctorsActivity, DoctorInfoActivity::class.java).apply {
                    flags = 0
                    putExtras(bundleOf("doctorId" to bean.empl_id))
                })
            }
        }
    }

    /**
     * Invites the checked rows that are not already members. Pre-checked existing members are
     * filtered out again here. The current user is passed separately as a third argument.
     */
    private fun handleInvite() {
        val userCodeList = checkedMember.map { it.user_id }

        (mAdapter.models as? ArrayList<SearchUserBean> ?: return).apply {
            if (isEmpty()) return
            filter { it.checked }.filter { !userCodeList.contains(it.employee_code) }.apply {
                if (isEmpty()) {
                    // A toast asks the user to pick at least one member, and no request is sent.
                    toastShort("请至少选择一位成员")
                    return
                } else {
                    map {
                        GroupMemberBean(
                            it.employee_code,
                            UserInfo(it.employee_code, it.employee_name, "")
                        )
                    }.apply {
                        viewModel.inviteGroupUsers(
                            uuid,
                            this,
                            GroupMemberBean(
                                LocalCommonCache.emplCode,
                                UserInfo(LocalCommonCache.emplCode, LocalCommonCache.baseInfoData!!.name, "")
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the new group's member list from the checked rows, excluding the current user, and
     * then puts the current user first at index 0. It then asks for a group name in a dialog
     * before calling the view model.
     */
    private fun handleCreateGroup() {
        (mAdapter.models as? ArrayList<SearchUserBean> ?: return).apply {
            if (isEmpty()) return
            // Dropping the current user's code here prevents a duplicate when that user is
            // inserted at index 0 below.
            filter { it.checked }.filter { it.employee_code != LocalCommonCache.emplCode }.apply {
                if (isEmpty()) {
                    toastShort("请至少选择一位成员")
                    return
                } else {
                    (map {
                        GroupMemberBean(
                            it.employee_code,
                            UserInfo(it.employee_code, it.employee_name, "")
                        )
                    } as ArrayList<GroupMemberBean>).apply {
                        add(
                            0,
                            GroupMemberBean(
                                LocalCommonCache.emplCode,
                                UserInfo(
                                    LocalCommonCache.emplCode,
                                    LocalCommonCache.baseInfoData!!.name,
                                    ""
                                )
                            )
                        )
                        //创建群组
                        InputDialogView(this@SearchDoctorsActivity,
                            "创建群组",
                            "请输入群组名称", 1, true, {
                                // An empty name sends no request. A non-empty name is kept in
                                // groupName and passed with the member list.
                                if (it.isNotEmpty()) {
                                    groupName = it
                                    viewModel.createGroup(it, this)
                                }
                            }).toDialog {
                            // Opens the soft keyboard automatically when the name dialog appears.
                            autoOpenSoftInput(true)
                        }.show()
                    }
                }
            }
        }
    }
}
