/*
 * Shows a paged list of users and either opens a user's detail screen or lets the user pick people
 * for a group. With a department id, rows open a detail screen on tap. Without one, rows show
 * checkboxes and the title bar's right text either invites the picked users to an existing group
 * (mark "invite") or creates a new group. Auto refresh asks the view model for pages, usersResult
 * feeds setData, and a create or invite result closes the screen.
 */
package cn.dorlatec.uniportal.message.ui.doctor

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.bean.GroupMemberBean
import cn.dorlatec.uniportal.common.bean.PageBean
import cn.dorlatec.uniportal.common.bean.UserInfo
import cn.dorlatec.uniportal.common.binding.visible
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.onClick
import cn.dorlatec.uniportal.common.common.toDialog
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.common.db.SessionDatabase
import cn.dorlatec.uniportal.common.widget.divider.RecyclerViewDivider
import cn.dorlatec.uniportal.common.widget.popup.input.InputDialogView
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.bean.MemberBean
import cn.dorlatec.uniportal.message.bean.UsersBean
import cn.dorlatec.uniportal.message.databinding.ItemUsersBinding
import cn.dorlatec.uniportal.message.databinding.ActivityUsersBinding
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.ceil

class DoctorsActivity : BaseActivity() {

    /**
     * The first read inflates the layout and sets it as the content view. Setting the lifecycle
     * owner lets LiveData used in the layout's bindings update the views.
     */
    private val binding: ActivityUsersBinding by lazy {
        DataBindingUtil.setContentView<ActivityUsersBinding>(
            this,
            R.layout.activity_users
        ).apply {
            lifecycleOwner = this@DoctorsActivity
        }
    }
    private val viewModel: UsersViewModel by viewModels()
    /**
     * Opened in initView for the current employee code.
     */
    private var db: SessionDatabase? = null

    /**
     * Recomputed from the server total on every page and used as the stop condition for load more.
     */
    private var totalPage = 1
    private var depId = ""
    private var depName = ""
    private var mark = ""
    private var uuid = ""
    private var groupName = ""
    /**
     * People already in the group, passed in by the caller. Their user_id values lock matching
     * rows and are left out of invites.
     */
    private var checkedMember: ArrayList<MemberBean> = ArrayList()
    private lateinit var mAdapter: BindingAdapter
    /**
     * autoRefresh fires the onRefresh callback, so the first page is requested as soon as data
     * setup runs.
     */
    override fun initData() {
        binding.page
            .onRefresh {
                viewModel.refresh()
            }.onLoadMore {
                viewModel.loadMore()
            }.autoRefresh()
    }

    override fun initObserver() {
        // Both finish calls get false, so the spinner stops whichever request was pending.
        viewModel.usersError.observe(this) {
            binding.page.finishRefresh(false)
            binding.page.finishLoadMore(false)
        }
        viewModel.usersResult.observe(this) {
            setData(it)
        }

        // The emitted value is not read; any result closes the screen.
        viewModel.createGroupResult.observe(this){
            finish()
        }
        viewModel.inviteResult.observe(this){
            finish()
        }
    }


    private fun setData(pageBean: PageBean<UsersBean>) {
        val checkedDoctors = checkedMember.map {
            it.user_id
        }
        val usersBeans = pageBean.items!!.data
        // Members already in the group are shown checked and locked
        usersBeans?.forEach {
            if (checkedDoctors.contains(it.user_code)) {
                it.checked = true
                it.enable = false
            }
        }
        // Example: a total of 45 gives 45 * 1.0 / 20 = 2.25, which rounds up to 3 pages. Without
        // the 1.0, integer division would give 2 and the last five users would never load.
        totalPage = ceil(pageBean.total * 1.0 / 20).toInt()

        binding.page.apply {
            // Page 1 means a fresh refresh, so old rows are cleared and the index reset; otherwise
            // new rows would be appended after stale ones.
            if (viewModel.pageNum == 1) {
                mAdapter.models = null
                index = 1
            }
            // Load more stays enabled while index < totalPage. With totalPage 3, it stops once
            // index reaches 3.
            addData(usersBeans) { index < totalPage }
            // Copies the layout's page index back into the view model so the two page counters
            // stay in step.
            viewModel.pageNum = index
        }

    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.titleBar)
            init()
        }
        db = SessionDatabase.getDatabase(this, LocalCommonCache.emplCode)
        depId = intent.getStringExtra("deptId") ?: ""
        // This text becomes the title bar title when the caller passes no department name.
        depName = intent.getStringExtra("deptName") ?: "选择成员"
        mark = intent.getStringExtra("mark") ?: ""
        uuid = intent.getStringExtra("uuid") ?: ""
        // Shadows the field, which keeps its empty list unless a non-empty list was passed.
        val checkedMember = intent.getParcelableArrayListExtra<MemberBean>("checkedMember")
        if (CollectionUtils.isNotEmpty(checkedMember)) {
            this.checkedMember = checkedMember!!
        }
        viewModel.deptId = depId

        binding.titleBar.title = depName
        // Selection mode is only available when no department is given
        if (StringUtils.isEmpty(depId)) {
            binding.titleBar.run {
                setRightText("完成")
                // Only the exact mark "invite" goes to invite; any other value, including empty,
                // creates a group.
                onRightTextClick {
                    if (mark == "invite") {
                        handleInvite()
                    } else {
                        handleCreateGroup()
                    }
                }
            }
        } else {
            binding.titleBar.setRightText("")
        }

        // Tapping the search field opens a separate search screen rather than filtering this list.
        binding.includeAddressbookSearch.etSearch.onClick {
            startActivity(Intent(this@DoctorsActivity, SearchDoctorsActivity::class.java))
        }

        binding.rv.addItemDecoration(RecyclerViewDivider(1))
        mAdapter = binding.rv.setup {
            addType<UsersBean>(R.layout.item_users)
            onBind {
                val bind = getBinding<ItemUsersBinding>()
                bind.apply {
                    // The checkbox shows only in selection mode, when no department id is set.
                    cb.visible(StringUtils.isEmpty(depId))
                }
            }

            onClick(R.id.container) {
                // In selection mode a row tap does not open the detail screen.
                if (StringUtils.isEmpty(depId)) {
                    return@onClick
                }
                this.getModel<UsersBean>().let {
                    val intent = Intent(this@DoctorsActivity, DoctorInfoActivity::class.java)
                    intent.flags = 0
                    intent.putExtras(bundleOf("doctorId" to it.empl_id))
                    startActivity(intent)
                }
            }

        }
    }

    /**
     * Invites newly checked users to the group identified by uuid, with the current user passed
     * separately as the third argument. The screen closes when inviteResult emits.
     */
    private fun handleInvite() {
        val checkedDoctors = checkedMember.map {
            it.user_id
        }
        // Only rows from pages already loaded can be selected, since this reads the adapter's
        // current models; with none loaded yet there is nothing to invite.
        val usersBeans = mAdapter.models as? ArrayList<UsersBean> ?: return
        if (CollectionUtils.isEmpty(usersBeans)) {
            return
        }

        // Only newly selected users are invited
        val checkedUsers = usersBeans.filter {
            it.checked
        }.filter {
            !checkedDoctors.contains(it.user_code)
        }


        if (CollectionUtils.isEmpty(checkedUsers)) {
            toastShort("请至少选择一位成员")
            return
        }

        // user_code fills both the member id and the user id; the third UserInfo field is left
        // empty.
        val members = checkedUsers.map {
            GroupMemberBean(it.user_code, UserInfo(
                it.user_code,
                it.user_name,
                ""
            ))
        }
        viewModel.inviteGroupUsers(
            uuid,
            members,
            GroupMemberBean(
                LocalCommonCache.emplCode, UserInfo(
                    LocalCommonCache.emplCode,
                    LocalCommonCache.baseInfoData!!.name,
                    ""
                )
            )
        )
    }

    /**
     * Unlike handleInvite, every checked row becomes a member here, with no filter against
     * checkedMember.
     */
    private fun handleCreateGroup() {
        val usersBeans = mAdapter.models as? ArrayList<UsersBean> ?: return
        if (CollectionUtils.isEmpty(usersBeans)) {
            return
        }

        val checkedUsers = usersBeans.filter {
            it.checked
        }
        if (CollectionUtils.isEmpty(checkedUsers)) {
            toastShort("请至少选择一位成员")
            return
        }

        val members = checkedUsers.map {
            GroupMemberBean(it.user_code, UserInfo(
                it.user_code,
                it.user_name,
                ""
            ))
        }.toMutableList()
        // The current user is always the first member
        members.add(
            0, GroupMemberBean(
                LocalCommonCache.emplCode, UserInfo(
                    LocalCommonCache.emplCode,
                    LocalCommonCache.baseInfoData!!.name,
                    ""
                )
            )
        )
        // The callback starts group creation only for a non-empty name, so empty input sends
        // nothing.
        InputDialogView(this,
            "创建群组", "请输入群组名称", 1, true) {
                if (it.isNotEmpty()) {
                    groupName = it
                    viewModel.createGroup(it, members)
                }
        }.toDialog {
            // The keyboard opens with the dialog so the name can be typed at once.
            autoOpenSoftInput(true)
        }.show()
    }

}
