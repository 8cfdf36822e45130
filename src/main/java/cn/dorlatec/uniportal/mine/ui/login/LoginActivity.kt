/*
 * Entry screen that goes straight to MainActivity when the cache shows a logged-in user with base
 * info. Otherwise it sends the trimmed account and the untrimmed password to LoginViewModel. When
 * loginResult emits, it posts true on the "isLogin" event channel and then opens MainActivity.
 * Both paths finish this activity, so back does not return here.
 */
package cn.dorlatec.uniportal.mine.ui.login

import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.dorlatec.uniportal.MainActivity
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.onClick
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.mine.R
import cn.dorlatec.uniportal.mine.databinding.ActivityLoginBinding
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 登录页（启动页）：已登录直接进入主页
 */
class LoginActivity : BaseActivity() {

    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login).also {
            it.lifecycleOwner = this
        }
    }

    private val viewModel: LoginViewModel by viewModels()

    override fun initView() {
        // Both the login flag and cached base info are required; if only one is present, the login
        // form is shown.
        if (LocalCommonCache.isLogin && LocalCommonCache.baseInfoData != null) {
            toMain()
            // Returning here, before binding is first touched, means the login layout is never set
            // as the content view.
            return
        }
        binding.tvLogin.onClick {
            val account = binding.etAccount.text.toString().trim()
            val password = binding.etPassword.text.toString()
            // An account of only spaces counts as empty after trim. The password is checked
            // untrimmed, so spaces alone pass this check.
            if (account.isEmpty() || password.isEmpty()) {
                toastShort("请输入账号和密码")
            } else {
                viewModel.login(account, password)
            }
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        observeLoading(viewModel)
        // Any value on loginResult means success. Failures only show a toast in the view model and
        // never reach this observer.
        viewModel.loginResult.observe(this) {
            LiveEventBus.get("isLogin", Boolean::class.java).post(true)
            toMain()
        }
    }

    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
