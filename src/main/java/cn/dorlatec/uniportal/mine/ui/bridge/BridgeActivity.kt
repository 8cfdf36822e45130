/*
 * Screen that shows the page named by the "url" intent extra in a WebView with JavaScript turned
 * on. The page's title becomes the title bar text, and the back key steps back through the page
 * history before it closes the screen. The binding is created lazily, and its first access also
 * sets the activity's content view.
 */
package cn.dorlatec.uniportal.mine.ui.bridge

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.mine.R
import cn.dorlatec.uniportal.mine.databinding.ActivityBridgeBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * H5 应用页（Router.MINE_BRIDGE_ACTIVITY）：加载 extra "url"
 */
class BridgeActivity : BaseActivity() {

    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityBridgeBinding>(this, R.layout.activity_bridge).also {
            it.lifecycleOwner = this
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .titleBar(binding.titleBar)
            .init()
        binding.webView.apply {
            settings.javaScriptEnabled = true
            // Setting a plain WebViewClient makes link navigation load inside this WebView instead
            // of being handed to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // Each time a page reports its title, that title replaces the title bar text.
                    binding.titleBar.setTitle(title)
                }
            }
            // A missing extra falls back to an empty string instead of passing null to loadUrl.
            loadUrl(intent.getStringExtra("url") ?: "")
        }
        // 返回键先回退网页历史
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Registered with this activity as its owner, the callback is active only while the
            // activity is at least started.
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    // When there is no page history left, back closes the screen.
                    finish()
                }
            }
        })
    }

    override fun initData() {
    }

    override fun initObserver() {
    }
}
