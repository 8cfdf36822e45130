/*
 * Gives fragments the same loading handling as BaseActivity: observeLoading ties a ViewModel's
 * showLoading flag to a non-cancellable progress popup held in loadingPopup. Here showLoading and
 * loadingDismiss are public, so callers can also drive the popup directly.
 */
package cn.dorlatec.uniportal.common.base

import androidx.lifecycle.Observer
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.base.DataBindingFragment
import cn.com.dorlatec.base.ext.getColorFromRes
import cn.com.dorlatec.jzmu.common.R
import cn.dorlatec.uniportal.common.widget.popup.PopProgress
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import androidx.databinding.ViewDataBinding

abstract class BaseFragment<T : ViewDataBinding>(layoutId: Int) : DataBindingFragment<T>(layoutId) {


    private var loadingPopup: BasePopupView? = null

    /**
     * 观察ViewModel中的Loading
     */
    fun observeLoading(viewModel: BaseViewModel, title:String?=null) {
        // Uses the fragment itself as the lifecycle owner, not its view lifecycle.
        viewModel.showLoading.observe(this, Observer { isShow ->
            if (isShow) {
                loadingDismiss()
                showLoading(title)
            } else {
                loadingDismiss()
            }

        })
    }

    fun loadingDismiss() {
        loadingPopup?.dismiss()
    }

    fun showLoading(title:String?) {
        // requireActivity throws if the fragment is not attached, so call this only while it is
        // attached.
        loadingPopup = XPopup.Builder(requireActivity()).isLightStatusBar(true)
            .shadowBgColor(getColorFromRes(requireActivity(),R.color.bg_pop))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PopProgress(requireActivity(),title)).show()
    }
}
