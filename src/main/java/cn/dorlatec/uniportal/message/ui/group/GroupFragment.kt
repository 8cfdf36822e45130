/*
 * Renders a fixed set of item_group rows and opens GroupDetailActivity, with no extras, when a
 * row's container is tapped.
 */
package cn.dorlatec.uniportal.message.ui.group

import android.content.Intent
import android.view.View
import cn.dorlatec.uniportal.common.base.BaseFragment
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.databinding.FragmentGroupBinding
import cn.dorlatec.uniportal.message.databinding.ItemGroupBinding
import cn.dorlatec.uniportal.message.ui.group.detail.GroupDetailActivity
import com.drake.brv.utils.setup

class GroupFragment : BaseFragment<FragmentGroupBinding>(R.layout.fragment_group) {
  override fun initView() {
    // _data is set on the adapter that setup returns, giving seven empty strings and so seven
    // rows.
    binding.rv.setup {
      addType<String>(R.layout.item_group)

      // Hide the divider on the last item
      onBind {
        // The last row hides its divider; with seven rows only position 6 gets GONE.
        getBinding<ItemGroupBinding>().line.visibility = if (absoluteAdapterPosition == adapter._data!!.size - 1) View.GONE else View.VISIBLE
      }

      onClick(R.id.container) {
       // Navigation happens only when lifecycleActivity is non-null.
       lifecycleActivity?.let {
         startActivity(Intent(it, GroupDetailActivity::class.java))
       }
      }
    }._data = arrayListOf("", "", "", "", "", "", "")
  }

  override fun initData() {
  }

  override fun initObserver() {
  }
}
