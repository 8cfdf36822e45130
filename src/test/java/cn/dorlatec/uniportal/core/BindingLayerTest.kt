/*
 * Robolectric tests of view glue code: a data-bound header filled from cached user info, the
 * PopProgress loading popup driven by a view model's showLoading in an activity and in a nested
 * fragment, and the text input dialog's callback. Each test calls freshStart() first and uses a
 * LoginActivity only as the screen that hosts the views.
 */
package cn.dorlatec.uniportal.core

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import cn.com.dorlatec.jzmu.common.R
import cn.dorlatec.uniportal.backlog.BacklogFragment
import cn.dorlatec.uniportal.backlog.databinding.FragmentBacklogBinding
import cn.dorlatec.uniportal.backlog.ui.BacklogTaskFragment
import cn.dorlatec.uniportal.backlog.ui.TaskViewModel
import cn.dorlatec.uniportal.common.bean.BaseInfoBean
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toDialog
import cn.dorlatec.uniportal.common.widget.popup.PopProgress
import cn.dorlatec.uniportal.common.widget.popup.input.InputDialogView
import cn.dorlatec.uniportal.freshStart
import cn.dorlatec.uniportal.login
import cn.dorlatec.uniportal.mine.ui.login.LoginActivity
import cn.dorlatec.uniportal.mine.ui.login.LoginViewModel
import cn.dorlatec.uniportal.start
import cn.dorlatec.uniportal.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayerTest {

    /**
     * Counts every view of class cls under root, rather than stopping at the first match, so a
     * duplicate popup raises the count. A matching view's own children are not searched.
     */
    private fun popups(root: View, cls: Class<*>): Int =
        if (cls.isInstance(root)) 1
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).sumOf { popups(g.getChildAt(it), cls) } } ?: 0

    @Test
    fun theIncludedHeaderIsBoundFromTheLoggedInUser() {
        freshStart()
        // Only the cached base info is set, with no login. The header must read the name '王五' and
        // work number '1003' from this cache.
        LocalCommonCache.setBaseInfo(BaseInfoBean("ww", "", "", "1003", "王五", "", "王五", "", "", "", ""))
        val activity = start(LoginActivity::class.java).get()
        val binding = FragmentBacklogBinding.inflate(LayoutInflater.from(activity))
        // executePendingBindings applies the binding expressions at once instead of on the next
        // frame.
        binding.executePendingBindings()
        assertEquals("王五", binding.includeHeader.tvName.text.toString())
        assertEquals("1003", binding.includeHeader.tvDesc.text.toString())
    }

    @Test
    fun theLoadingPopupFollowsShowLoadingInActivitiesAndFragments() {
        freshStart()
        val activity = start(LoginActivity::class.java).get()
        val vm = ViewModelProvider(activity)[LoginViewModel::class.java]
        vm.showLoading.value = true
        waitUntil("popup") { popups(activity.window.decorView, PopProgress::class.java) == 1 }
        // Setting true again while the popup shows must not add a second popup.
        vm.showLoading.value = true
        waitUntil("still one popup") { popups(activity.window.decorView, PopProgress::class.java) == 1 }
        vm.showLoading.value = false
        waitUntil("popup gone") { popups(activity.window.decorView, PopProgress::class.java) == 0 }

        val main = login()
        // The backlog tab holds BacklogTaskFragment in its child fragment manager. That fragment's
        // own view model must still bring up a popup on the hosting screen.
        val backlog = main.supportFragmentManager.fragments.first { it is BacklogFragment }
        val task = backlog.childFragmentManager.fragments.first { it is BacklogTaskFragment }
        ViewModelProvider(task)[TaskViewModel::class.java].showLoading.value = true
        waitUntil("fragment popup") { popups(main.window.decorView, PopProgress::class.java) == 1 }
    }

    @Test
    fun theInputDialogHandsItsTextOnAsTyped() {
        freshStart()
        val activity = start(LoginActivity::class.java).get()
        val typed = mutableListOf<String>()
        // The callback must receive the text exactly as typed, with its surrounding spaces kept.
        InputDialogView(activity, "群聊名称", "请输入群组名称", 1, true) { typed.add(it) }.toDialog { autoOpenSoftInput(true) }.show()
        waitUntil("dialog") { activity.findViewById<View>(R.id.tv_ok) != null }
        activity.findViewById<EditText>(R.id.et_content).setText(" 内科 ")
        activity.findViewById<View>(R.id.tv_ok).performClick()
        waitUntil("closed") { activity.findViewById<View>(R.id.tv_ok) == null }
        assertEquals(listOf(" 内科 "), typed)
    }
}
