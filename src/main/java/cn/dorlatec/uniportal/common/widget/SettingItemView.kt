package cn.dorlatec.uniportal.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cn.com.dorlatec.jzmu.common.databinding.LayoutSettingItemViewBinding
import cn.dorlatec.uniportal.R

/**
 * A settings row (layout_setting_item_view): left icon and text, right text and arrow, bottom line
 * (app:leftIcon, app:leftText, app:rightText, app:showArrow, app:showLine).
 */
class SettingItemView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = LayoutSettingItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SettingItemView).apply {
            binding.tvLeftText.text = getString(R.styleable.SettingItemView_leftText)
            binding.ivLeftIcon.setImageDrawable(getDrawable(R.styleable.SettingItemView_leftIcon))
            binding.ivLeftIcon.isVisible = hasValue(R.styleable.SettingItemView_leftIcon)
            binding.tvRightText.text = getString(R.styleable.SettingItemView_rightText)
            binding.ivRightIcon.isVisible = getBoolean(R.styleable.SettingItemView_showArrow, true)
            binding.bottomLine.isVisible = getBoolean(R.styleable.SettingItemView_showLine, true)
            recycle()
        }
    }

    fun setRightText(text: String) {
        binding.tvRightText.text = text
    }
}
