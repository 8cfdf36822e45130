/*
 * Shows the members of one chat group and lets the user open an invite search for more doctors.
 * The group uuid and name come from the launching intent. The view model loads the members, and
 * its LiveData result replaces the adapter's list. Each row parses the member's JSON user info to
 * build a short avatar text and an owner or "me" tag. The current member list, uuid and name are
 * passed on to SearchDoctorsActivity when inviting.
 */
package cn.dorlatec.uniportal.message.ui.group.member

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ktx.immersionBar
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.binding.visible
import cn.dorlatec.uniportal.common.bean.UserInfo
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.bean.MemberBean
import cn.dorlatec.uniportal.message.databinding.ActivityGroupMemberBinding
import cn.dorlatec.uniportal.message.databinding.ItemGroupMemberBinding
import cn.dorlatec.uniportal.message.ui.doctor.SearchDoctorsActivity
import com.google.gson.Gson

class GroupMemberActivity:BaseActivity() {
    /**
     * The layout is inflated and set as content only on first access, which happens in initView.
     */
    private val binding:ActivityGroupMemberBinding by lazy {
        DataBindingUtil.setContentView<ActivityGroupMemberBinding>(
            this, R.layout.activity_group_member
        ).apply {
            lifecycleOwner = this@GroupMemberActivity
        }
    }

    private val viewModel by viewModels<GroupMemberViewModel>()
    /**
     * Both default to empty when the extras are missing, and the query is then sent with an empty
     * uuid.
     */
    private var uuid:String = ""
    private var groupName:String = ""

    private lateinit var mAdapter: BindingAdapter

    override fun initData() {
        viewModel.queryGroupUsers(uuid)
    }

    override fun initObserver() {
        // mAdapter is lateinit and set in initView, so it must be assigned before the first result
        // is delivered here.
        viewModel.groupMemberResult.observe(this) {
            mAdapter.models = it
        }
    }

    override fun initView() {
        uuid = intent.getStringExtra("uuid") ?: ""
        groupName = intent.getStringExtra("groupName") ?: ""
        binding.apply {
            immersionBar {
                titleBar(titleBar)
            }
            this.titleBar.onRightIconClick {
                // checkedMember is the list as last loaded, or null if no result has arrived yet.
                val bundle = bundleOf(
                    "checkedMember" to viewModel.groupMemberResult.value,
                    "uuid" to uuid,
                    "mark" to "invite",
                    "groupName" to groupName
                )
                Intent(this@GroupMemberActivity, SearchDoctorsActivity::class.java).apply {
                    bundle.let {
                        flags = 0
                        if (it != null) {
                            putExtras(it)
                        }
                    }
                    startActivity(this)
                }
            }

            mAdapter = rv.setup {
                addType<MemberBean>(R.layout.item_group_member)
                onBind {
                    val model = getModel<MemberBean>()
                    // userinfo holds a JSON string, so it is parsed again on every bind.
                    val userInfo = Gson().fromJson(model.userinfo, UserInfo::class.java)
                    // Avatar text: the last two characters of the name, or the last one for two-character names
                    val nameLength = userInfo.name.length
                    // For example, "AB" gives "B", "ABCD" gives "CD", and a one-character name is
                    // kept as it is.
                    val name = if(nameLength == 2) {
                        userInfo.name.substring(1)
                    } else if(nameLength > 2) {
                        userInfo.name.substring(nameLength - 2,nameLength)
                    } else {
                        userInfo.name
                    }

                    getBinding<ItemGroupMemberBinding>().apply {
                        tvName.text = name
                        tvTitle.text = userInfo.name

                        // An owner always shows the owner tag, even when the owner is the current
                        // user.
                        if(model.role == "owner") {
                            tvMark.visible(true)
                            tvMark.text = "群主"
                        } else {
                            tvMark.visible(false)

                            // A non-owner row whose user_id equals the cached employee code is
                            // tagged as the current user.
                            if(model.user_id == LocalCommonCache.emplCode) {
                                tvMark.visible(true)
                                tvMark.text = "我"
                            }
                        }

                        // No divider below the last item
                        line.visibility = if (absoluteAdapterPosition == adapter._data!!.size - 1) View.GONE else View.VISIBLE
                    }
                }

                onClick(R.id.container) {

                }
            }
        }
    }
    override fun onResume() {
        super.onResume()

        // Each resume fetches the list again, so returning from the invite screen shows the
        // current members.
        viewModel.queryGroupUsers(uuid)
    }
}
