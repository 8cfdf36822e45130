/*
 * Shows a consent screen for an authorization request that arrives as a URI, then sends a code
 * back to the requesting app. initView reads appid, appname and scheme from the intent data and
 * wires the agree button to the view model. initObserver waits on codeResult and opens
 * scheme/authorization?code=… as a VIEW intent.
 */
package cn.dorlatec.uniportal.auth

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.dorlatec.uniportal.R
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.common.onClick
import cn.dorlatec.uniportal.databinding.ActivityUniAuthBinding
import com.blankj.utilcode.util.LogUtils
import java.net.URLDecoder

class UniAuthActivity : BaseActivity() {

    /**
     * The layout is inflated on first access, which is in initView. Setting lifecycleOwner lets
     * LiveData bound in the layout update the views.
     */
    private val binding: ActivityUniAuthBinding by lazy {
        DataBindingUtil.setContentView<ActivityUniAuthBinding>(this, R.layout.activity_uni_auth)
            .apply {
                lifecycleOwner = this@UniAuthActivity
            }
    }

    private val viewModel: UniAuthViewModel by viewModels()

    /**
     * These stay empty when the intent has no data; a missing query parameter also gives an empty
     * string.
     */
    private var appId: String = ""
    private var appName: String = ""
    private var scheme: String = ""

    override fun initView() {
        binding.vm = viewModel

        binding.tvAgree.onClick {
            viewModel.codeByToken(appId)
        }

        intent.data?.let { uri ->
            LogUtils.i("host = ${uri.host} path = ${uri.path} query = ${uri.query}")
            uri.getQueryParameter("appid").let { appId = it ?: "" }

            uri.getQueryParameter("appname").let { appName = it ?: "" }

            uri.getQueryParameter("scheme").let { scheme = it ?: "" }
            scheme = URLDecoder.decode(scheme)
            LogUtils.i("appId = ${appId} path = ${appName} query = ${scheme}")

            binding.tvName.text = "“${appName}”应用申请获取登录授权是否同意?"
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        viewModel.codeResult.observe(this) {
            val url = "$scheme/authorization?code=${it.code}"
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            //验证是否已存在唯一标识应用
            val info = intent.resolveActivity(packageManager)
            // The URL is launched only if some activity resolves it; otherwise the code is dropped
            // without notice.
            if (info != null) {
                startActivity(intent)
            }
        }
    }
}
