package cn.dorlatec.uniportal.common.widget.popup.input

import android.content.Context
import cn.com.dorlatec.jzmu.common.R
import cn.com.dorlatec.jzmu.common.databinding.DialogInputBinding
import cn.dorlatec.uniportal.common.common.onClick
import com.lxj.xpopup.core.CenterPopupView

/**
 * An input popup (dialog_input): [title], an input of at most [maxLines] lines showing [hint];
 * "确定" hands the text to [onConfirm] and closes the popup when [dismissOnConfirm].
 */
class InputDialogView(
    context: Context,
    private val title: String,
    private val hint: String,
    private val maxLines: Int,
    private val dismissOnConfirm: Boolean,
    private val onConfirm: (String) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_input

    override fun onCreate() {
        super.onCreate()
        val binding = DialogInputBinding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.etContent.hint = hint
        binding.etContent.maxLines = maxLines
        binding.tvCancel.onClick { dismiss() }
        binding.tvOk.onClick {
            onConfirm(binding.etContent.text.toString())
            if (dismissOnConfirm) dismiss()
        }
    }
}
