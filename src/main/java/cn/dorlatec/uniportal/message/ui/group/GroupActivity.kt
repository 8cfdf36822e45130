/*
 * Shows the group list and lets the user open a group chat or start creating a group. onResume
 * asks GroupViewModel to load groups, and initObserver pushes each groupListResult into the
 * adapter built in initView. mAdapter is assigned in initView, so that must run before the first
 * result arrives.
 */
package cn.dorlatec.uniportal.message.ui.group

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.bean.GroupBean
import cn.dorlatec.uniportal.message.bean.MemberBean
import cn.dorlatec.uniportal.message.databinding.ActivityGroupBinding
import cn.dorlatec.uniportal.message.databinding.ItemGroupBinding
import cn.dorlatec.uniportal.message.ui.chat.ChatActivity
import cn.dorlatec.uniportal.message.ui.doctor.SearchDoctorsActivity
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar

class GroupActivity : BaseActivity() {
  /**
   * The first access to binding calls setContentView, so the layout is attached when binding is
   * first used; lifecycleOwner ties LiveData in the layout to this activity.
   */
  private val binding: ActivityGroupBinding by lazy {
    DataBindingUtil.setContentView<ActivityGroupBinding>(this, R.layout.activity_group).apply {
      lifecycleOwner = this@GroupActivity
    }
  }

  private val viewModel: GroupViewModel by viewModels()

  private lateinit var mAdapter: BindingAdapter

  override fun onResume() {
    super.onResume()
    // Reloads on every resume, so the list is fetched again after returning from
    // SearchDoctorsActivity or ChatActivity.
    viewModel.getGroupList()
  }

  override fun initView() {
    binding.apply {
      ImmersionBar.with(this@GroupActivity, false).titleBar(titleBar).init()

      titleBar.onRightTextClick {
        // Opens the search in create mode, with the cached emplCode already in checkedMember.
        val bundle = bundleOf(
          "mark" to "create",
          "checkedMember" to arrayListOf(MemberBean(LocalCommonCache.emplCode))
        )
        startActivity(Intent(this@GroupActivity, SearchDoctorsActivity::class.java).apply {
          putExtras(bundle)
        })
      }

      mAdapter = rv.setup {
        addType<GroupBean>(R.layout.item_group)

        // Hide the divider on the last item
        onBind {
          // With three items, position 2 gets GONE and positions 0 and 1 stay VISIBLE.
          getBinding<ItemGroupBinding>().line.visibility = if (absoluteAdapterPosition == adapter._data!!.size - 1) View.GONE else View.VISIBLE
        }

        onClick(R.id.container) {
          // The group's uuid and name travel under the emplCode and emplName keys, with chatType
          // set to group.
          val bundle = bundleOf(
            "emplCode" to getModel<GroupBean>().uuid,
            "emplName" to getModel<GroupBean>().name,
            "chatType" to "group"
          )
          startActivity(Intent(this@GroupActivity, ChatActivity::class.java).apply {
            putExtras(bundle)
          })
        }
      }
    }
  }

  override fun initObserver() {
    viewModel.run {
      groupListResult.observe(this@GroupActivity) {
          // Each emission replaces the whole list of models.
          mAdapter.models = it
      }
    }
  }

  override fun initData() {
  }
}
