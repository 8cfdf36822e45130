package cn.dorlatec.uniportal.common.widget.popup

import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import cn.com.dorlatec.jzmu.common.R
import cn.com.dorlatec.jzmu.common.databinding.DialogPopupProgressBinding
import com.lxj.xpopup.core.CenterPopupView

/** The loading popup: a turning progress icon and [title]. */
class PopProgress(context: Context, private val title: String?) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_popup_progress

    override fun onCreate() {
        super.onCreate()
        val binding = DialogPopupProgressBinding.bind(popupImplView)
        binding.tvTitle.text = title ?: "加载中..."
        binding.ivProgress.startAnimation(
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            })
    }
}
