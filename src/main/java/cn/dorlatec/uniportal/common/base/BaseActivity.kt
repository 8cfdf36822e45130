/*
 * Base for data-binding screens that fixes them to portrait and shows a blocking progress popup
 * while a watched ViewModel reports loading. observeLoading is the entry point, and it drives
 * showLoading and loadingDismiss through the shared loadingPopup field.
 */
package cn.dorlatec.uniportal.common.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.Observer
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.base.DataBindingActivity
import cn.com.dorlatec.base.ext.getColorFromRes
import cn.com.dorlatec.jzmu.common.R
import cn.dorlatec.uniportal.common.widget.popup.PopProgress
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

abstract class BaseActivity : DataBindingActivity(){

    /**
     * The most recently shown progress popup, or null before the first showLoading.
     */
    private var loadingPopup: BasePopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }


    /**
     * 观察ViewModel中的Loading
     */
    fun observeLoading(viewModel: BaseViewModel, title:String?=null) {
        viewModel.showLoading.observe(this, Observer { isShow ->
            if (isShow) {
                // Dismisses any earlier popup before the field is overwritten, so repeated true
                // values do not leave popups stacked on screen.
                loadingDismiss()
                showLoading(title)
            } else {
                loadingDismiss()
            }

        })
    }

    private fun loadingDismiss() {
        loadingPopup?.dismiss()
    }

    private fun showLoading(title:String?) {
        // Back presses and outside taps cannot close it, so only a later false value removes it.
        loadingPopup = XPopup.Builder(this).isLightStatusBar(true)
            .shadowBgColor(getColorFromRes(this,R.color.bg_pop))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PopProgress(this,title)).show()
    }
}
