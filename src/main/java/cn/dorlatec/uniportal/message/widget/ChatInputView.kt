/*
 * Chat input bar that switches between typing, with an animated send button, and a speech button
 * for recording audio. Text changes feed afterTextChanged, which calls animateBtnSend to widen and
 * fade in the send button while the menu icon gives up its place. Clearing the text reverses this.
 * switchVoiceLayout flips ivVoice's selected flag, and the animation's end listener reads that
 * flag to decide whether the send button may come back. Callers register handlers through the
 * on... setters; clicks and finished recordings go to the last handler set, and nothing happens if
 * none was set.
 */
package cn.dorlatec.uniportal.message.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dorlatec.base.ext.dp
import cn.dorlatec.uniportal.common.common.onDebouncedClick
import cn.dorlatec.uniportal.message.R
import cn.dorlatec.uniportal.message.databinding.ViewChatInputBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils

class ChatInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in initListener, which init calls, so it exists before any text change can animate
     * it.
     */
    private lateinit var btnSendWrapper: ViewWrapper

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view; every
     * other member reaches them through it.
     */
    internal val binding = ViewChatInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as the screen height and is replaced in onWindowFocusChanged by the bottom of the
     * root view's visible rect.
     */
    private var rootViewHeight = ScreenUtils.getScreenHeight()

    /**
     * Shared scratch rect filled by both getGlobalVisibleRect calls, so no Rect is allocated per
     * call.
     */
    private val rect = Rect()

    /**
     * Runs after binding is built, but before the handler fields below are set to null; that is
     * harmless because the listeners read those fields only when an event fires.
     */
    init {
        initListener()
    }


    private var onVoiceBlock: (() -> Unit)? = null
    private var onSendBlock: (() -> Unit)? = null
    private var onChooseBlock: (() -> Unit)? = null
    private var onAudioRecordBlock: ((String, Int, String) -> Unit)? = null

    private fun initListener() {
        btnSendWrapper = ViewWrapper(binding.btnSend)
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable?.toString().isNullOrEmpty()) {
                    animateBtnSend(false)
                } else {
                    // Only starts the show animation from a hidden button, so typing more
                    // characters does not restart it; the empty branch has no such guard.
                    if (binding.btnSend.visibility != VISIBLE) {
                        animateBtnSend(true)
                    }
                }
            }

        })

        binding.ivMenu.setOnClickListener {
            onChooseBlock?.invoke()
        }
        binding.ivVoice.onDebouncedClick {
            onVoiceBlock?.invoke()
        }

        binding.btnSend.onDebouncedClick {
            onSendBlock?.invoke()
        }

        binding.btnSpeech.setOnAudioRecordFinishListener { seconds, filePath, fileName ->
            LogUtils.i("yuyin:" + filePath + ";senconds:" + seconds + ";fileName:" + fileName)
            // The recorder reports seconds before filePath, but the handler receives filePath
            // first, then seconds and fileName.
            onAudioRecordBlock?.invoke(filePath, seconds, fileName)
        }
    }

    /**
     * Showing makes the button visible first, so its fade from 0.3 to 1 and its growth from 28dp
     * to 62dp can be seen. Hiding makes the menu visible first and plays the reverse. Both run
     * linearly for 150 ms.
     */
    private fun animateBtnSend(isShowSend: Boolean) {
        val animatorSet = AnimatorSet()
        if (isShowSend) {
            binding.btnSend.visibility = VISIBLE
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.btnSend, "alpha", 0.3f, 1f),
                ObjectAnimator.ofInt(btnSendWrapper, "width", 28.dp(), 62.dp())
            )

        } else {
            binding.ivMenu.visibility = VISIBLE
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.btnSend, "alpha", 1f, 0.3f),
                ObjectAnimator.ofInt(btnSendWrapper, "width", 62.dp(), 28.dp())
            )
        }
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.duration = 150
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // After showing, the menu goes INVISIBLE and keeps its space. After hiding, the
                // send button goes GONE, and comes back if text was typed meanwhile.
                if (isShowSend) {
                    binding.ivMenu.visibility = INVISIBLE
                } else {
                    binding.btnSend.visibility = GONE
                    if (!binding.ivVoice.isSelected) showBtnSend()
                }
            }
        })
        animatorSet.start()
    }

    /**
     * Entering voice mode shows the keyboard icon and the speech button, drops focus, hides the
     * soft keyboard and collapses the send button. Leaving it reverses this, restores the send
     * button only if there is text, and opens the keyboard.
     */
    fun switchVoiceLayout() {
        binding.ivVoice.isSelected = !binding.ivVoice.isSelected

        if (binding.ivVoice.isSelected) {
            binding.ivVoice.setImageResource(R.drawable.ic_chat_keyboard)
            binding.btnSpeech.visibility = VISIBLE
            binding.etContent.clearFocus()

            KeyboardUtils.hideSoftInput(binding.etContent)
            // Because ivVoice is already selected here, the end listener will not bring the send
            // button back.
            animateBtnSend(false)

        } else {
            binding.btnSpeech.visibility = GONE
            binding.ivVoice.setImageResource(R.drawable.ic_chat_voice)
            showBtnSend()
            showSoftInput()
        }
    }


    private fun showSoftInput() {
        //打开软键盘
        KeyboardUtils.showSoftInput(binding.etContent)
    }

    private fun showBtnSend() {
        if (!binding.etContent.text?.toString().isNullOrEmpty()) {
            animateBtnSend(true)
        }
    }

    /**
     * Distance in px from the bar's visible bottom to the recorded root height, minus the
     * navigation bar when one shows. E.g. 2340 − 1500 − 126 = 714. Needs the context to be an
     * Activity, or the cast throws.
     */
    private fun getDistanceFromInputToBottom(): Int {
        binding.root.getGlobalVisibleRect(rect)
        return if (BarUtils.isNavBarVisible(context as Activity)) {
            //对于三键Android全面屏手机
            rootViewHeight - rect.bottom - BarUtils.getNavBarHeight()
        } else {
            rootViewHeight - rect.bottom
        }
    }

    /**
     * Counts the keyboard as open when the gap is over 300 px; e.g. a gap of 714 gives true.
     */
    private fun isKeyboardVisible(): Boolean {
        return getDistanceFromInputToBottom() > 300
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Only records the root's visible bottom while this view has no height yet.
        if (hasWindowFocus && this.height <= 0) {
            rootView.getGlobalVisibleRect(rect)
            rootViewHeight = rect.bottom
        }
    }

    fun getEtContent(): EditText {
        return binding.etContent
    }

    fun onAudioRecord(block: (filePath: String, seconds: Int, fileName: String) -> Unit) {
        onAudioRecordBlock = block
    }

    /**
     * Each setter replaces the previous handler, so only one handler per event is kept.
     */
    fun onSend(block: () -> Unit) {
        onSendBlock = block
    }

    fun onVoice(block: () -> Unit) {
        onVoiceBlock = block
    }

    fun onChoose(block: () -> Unit) {
        onChooseBlock = block
    }


}
