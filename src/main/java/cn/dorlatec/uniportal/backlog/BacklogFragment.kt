/*
 * Shows four page fragments in a ViewPager2 linked to a TabLayout, under a header with the cached
 * employee name and code and a scan button. initView builds the pager, its adapter and the tab
 * mediator in that order, opens on the first page, and listens on the "backShowTab" bus channel so
 * other code can switch tabs by index. onResume fills the header from LocalCommonCache again each
 * time the fragment resumes.
 */
package cn.dorlatec.uniportal.backlog

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.dorlatec.uniportal.backlog.databinding.FragmentBacklogBinding
import cn.dorlatec.uniportal.backlog.ui.BacklogTaskFragment
import cn.dorlatec.uniportal.backlog.ui.BulletinFragment
import cn.dorlatec.uniportal.backlog.ui.NoticeFragment
import cn.dorlatec.uniportal.backlog.ui.ToReadFragment
import cn.dorlatec.uniportal.common.base.BaseFragment
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.hideToolTipText
import cn.dorlatec.uniportal.common.common.onDebouncedClick
import cn.dorlatec.uniportal.common.utils.openScan
import cn.dorlatec.uniportal.common.utils.setViewPager2Slop
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 任务列表 Fragment
 */
class BacklogFragment :
    BaseFragment<FragmentBacklogBinding>(R.layout.fragment_backlog) {
    /**
     * Created once per BacklogFragment instance and returned as-is by the adapter, so the pager
     * shows these same objects in this order, which must match the tab titles below.
     */
    private val fragmentList: List<BaseFragment<out ViewDataBinding>> = listOf(
        NoticeFragment(), BacklogTaskFragment(), ToReadFragment(), BulletinFragment()
    )

    override fun onResume() {
        super.onResume()
        setBaseInfo()
    }

    /**
     * Leaves the header texts unchanged when LocalCommonCache.baseInfoData is null; running it
     * from onResume means a later cache change shows when the user comes back.
     */
    private fun setBaseInfo() {
        LocalCommonCache.baseInfoData?.let {
            binding.includeHeader.tvName.text = it.empl_name
            binding.includeHeader.tvDesc.text = it.empl_code
        }
    }

    override fun initView() {
        //设置状态栏沉浸
        ImmersionBar.with(this, false).fullScreen(false).init()

        //扫描功能
        binding.includeHeader.ivScan.onDebouncedClick {
            requireActivity().openScan()
        }
        binding.viewPager2.setViewPager2Slop()
        binding.viewPager2.isUserInputEnabled = true

        // A limit equal to the page count keeps all four pages alive at once, so switching tabs
        // does not recreate them.
        binding.viewPager2.offscreenPageLimit = fragmentList.size
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragmentList.size
            override fun createFragment(position: Int) = fragmentList[position]
        }

        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })

        // With autoRefresh true the mediator rebuilds the tabs whenever the adapter's data
        // changes; each title is picked by position, and any index outside 0 to 3 gets the first
        // title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true) { tab, position ->
            tab.text = when (position) {
                0 -> "通知"
                1 -> "待办"
                2 -> "待阅"
                3 -> "公告"
                else -> "通知"
            }
        }.attach()

        // 关闭 RecyclerView 预取
        (binding.viewPager2.getChildAt(0) as RecyclerView).layoutManager!!.isItemPrefetchEnabled =
            false

        // Starts on the first page each time the view is built.
        showTab(0)

        // The range runs up to tabCount itself; the ?. skips any index for which getTabAt returns
        // no tab.
        for (i in 0..(binding.tabLayout.tabCount)) {
            binding.tabLayout.getTabAt(i)?.hideToolTipText()
        }

        // Any Int posted on the "backShowTab" channel becomes the selected tab index; the observer
        // is tied to this fragment's lifecycle.
        LiveEventBus.get("backShowTab", Int::class.java)
            .observe(this, Observer<Int> { showTab(it) })
    }

    override fun initData() {

    }


    override fun initObserver() {
    }

    /**
     * Passing false jumps straight to the page without scrolling, and selecting the tab as well
     * keeps the strip on the same index as the pager.
     */
    private fun showTab(index: Int) {
        binding.viewPager2.setCurrentItem(index, false)
        binding.tabLayout.getTabAt(index)?.select()
    }
}
