/*
 * Shows a doctor's profile and starts a chat with them. initView reads the doctor id from the
 * intent, binds the view model and sets up the department list. initData asks the view model to
 * load that user, and initObserver fills the list when the result arrives. The list shows at most
 * four departments until the expand control swaps in all of them. The adapter is assigned in
 * initView, so the observer and click handlers rely on initView having run first.
 */
package cn.dorlatec.uniportal.message.ui.doctor

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.base.ext.dp
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.bean.Dept
import cn.dorlatec.uniportal.common.binding.visible
import cn.dorlatec.uniportal.common.common.onClick
import cn.dorlatec.uniportal.common.widget.divider.SpacesItemDecoration
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.databinding.ActivityDoctorInfoBinding
import cn.dorlatec.uniportal.message.ui.chat.ChatActivity
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar

class DoctorInfoActivity : BaseActivity() {
    /**
     * Lazy, so the layout is inflated and set as content on first access in initView; the
     * lifecycle owner lets LiveData-bound views in the layout update.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityDoctorInfoBinding>(
            this, R.layout.activity_doctor_info
        ).apply {
            lifecycleOwner = this@DoctorInfoActivity
        }
    }
    private val viewModel by viewModels<DoctorInfoViewModel>()
    private lateinit var adapter: BindingAdapter
    private var doctorId = ""

    override fun initView() {
        // A missing extra leaves the id empty, and that empty id is still passed to getUser.
        doctorId = intent.getStringExtra("doctorId") ?: ""
        binding.vm = viewModel
        ImmersionBar.with(this, false).apply {
            titleBar(binding.titleBar)
            init()
        }
        binding.tvSend.onClick {
            // The chat partner's code and name come from the loaded result, so a tap before
            // loading does nothing.
            if (viewModel.userResult.value == null) return@onClick
            // The chat screen gets the user's code, name and a fixed chat type as extras.
            bundleOf(
                Pair("emplCode", viewModel.userResult.value!!.user.code),
                Pair("emplName", viewModel.userResult.value!!.user.user.name),
                Pair("chatType", "chat")
            ).let {
                val intent = Intent(this@DoctorInfoActivity, ChatActivity::class.java)
                intent.flags = 0
                intent.putExtras(it)
                startActivity(intent)
            }
        }
        binding.tvExpend.onClick {
            // Swaps in the full list. A tap before any user result has arrived does nothing.
            if (viewModel.userResult.value == null) return@onClick
            adapter.models = viewModel.userResult.value!!.user.user.employee.depts
        }

        binding.rv.apply {
            addItemDecoration(
                SpacesItemDecoration(7.dp, 7.dp, 8.dp, 8.dp)
            )
            this@DoctorInfoActivity.adapter = setup {
                addType<Dept>(R.layout.item_doctor_dept)
            }
        }
    }

    override fun initData() {
        viewModel.getUser(doctorId)
    }

    override fun initObserver() {
        viewModel.userResult.observe(this) {
            val listDept = it.user.user.employee.depts
            // For example, with 6 departments the first four are shown and the expand control is
            // visible; with exactly 4, all show and it stays hidden.
            binding.tvExpend.visible(listDept.size > 4)
            adapter.models =
                if (listDept.size > 4)
                    listDept.subList(0, 4)
                else listDept
        }
    }
}
