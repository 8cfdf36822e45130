/*
 * Lets the user edit one text of a group, either its description or its announcement, chosen by
 * the "cType" extra. initView seeds the fields from intent extras. Tapping the title bar's right
 * text sends both texts to ModifyGroupViewModel, and the one not being edited is carried over from
 * its extra. The activity finishes once the view model posts a result.
 */
package cn.dorlatec.uniportal.message.ui.group.modify

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.bean.ModifyUser
import cn.dorlatec.uniportal.common.bean.UserInfo
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.databinding.ActivityModifyGroupBinding
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar

class ModifyGroupActivity : BaseActivity() {
    /**
     * Lazy, so the layout becomes the content view on the first access to binding.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityModifyGroupBinding>(
            this,
            R.layout.activity_modify_group
        ).apply {
            lifecycleOwner = this@ModifyGroupActivity
        }
    }

    private val viewModel by viewModels<ModifyGroupViewModel>()

    private var uuid = ""
    private var cType = ""
    private var name = ""
    private var description = ""
    private var announcement = ""
    override fun initObserver() {

        // Any posted value closes the screen, while a failure only toasts in the view model, so
        // the screen stays open for a retry.
        viewModel.modifyGroupResult.observe(this) {
            finish()
        }
    }

    override fun initView() {
        uuid = intent.getStringExtra("uuid") ?: ""
        cType = intent.getStringExtra("cType") ?: ""
        name = intent.getStringExtra("name") ?: ""
        description = intent.getStringExtra("description") ?: ""
        announcement = intent.getStringExtra("announcement") ?: ""

        LogUtils.i("===========$cType")
        binding.apply {
            ImmersionBar.with(this@ModifyGroupActivity, false).titleBar(titleBar).init()
            // Any cType other than "description" is treated as the announcement, including an
            // empty one when the extra is missing.
            titleBar.setTitle(if (cType == "description") "修改群描述" else "修改群公告")

            et.setHint(if (cType == "description") "请输入群描述" else "请输入群公告")
            et.setText(if (cType == "description") description else announcement)
            titleBar.onRightTextClick {
                val message = et.text.toString()

                // The request always carries both texts, so the field not being edited is resent
                // as it arrived. For example, editing the description keeps the announcement
                // received at launch.
                if (cType == "description")
                    handleModify(message, this@ModifyGroupActivity.announcement)
                else
                    handleModify(this@ModifyGroupActivity.description, message)
            }
        }
    }

    override fun initData() {

    }

    /**
     * The parameters shadow the same-named fields, which is why callers use
     * this@ModifyGroupActivity to reach the stored values. The `!!` on baseInfoData throws if that
     * cache is not yet filled.
     */
    private fun handleModify(description: String, announcement: String) {
        viewModel.modifyGroupInfo(
            uuid, ModifyUser(
                LocalCommonCache.emplCode,
                UserInfo(
                    LocalCommonCache.emplCode,
                    LocalCommonCache.baseInfoData!!.name,
                    ""
                )
            ), name, description, announcement
        )
    }
}
