/*
 * A hold-to-record button. A press starts a MediaRecorder writing an AAC .m4a file into the cache
 * dir and shows a transparent dialog. Lifting the finger stops the recorder and passes the length
 * in whole seconds, the path and the name to the registered listener. The recorder, file and
 * startTime fields carry state from startRecord to stopRecord. stopRecord returns at once when no
 * recorder is active, so an up or cancel without a successful start does nothing.
 */
package cn.dorlatec.uniportal.message.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import cn.dorlatec.uniportal.common.common.toastShort
import cn.dorlatec.uniportal.message.R
import com.blankj.utilcode.util.LogUtils
import java.io.File

/**
 * 按住说话：按下开始录音（AAC，存到缓存目录），松开结束并回调 (秒数, 文件路径, 文件名)。
 * 不足 1 秒、被取消或录音失败的文件直接丢弃。
 */
class RecordButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    /**
     * Only one listener is kept; calling the setter again replaces it. It is not called for a
     * recording that gets deleted.
     */
    private var onFinishBlock: ((seconds: Int, filePath: String, fileName: String) -> Unit)? = null

    /**
     * Built on the first show and then reused for every recording, so the dialog layout is
     * inflated once per button.
     */
    private val dialog by lazy {
        Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_audio_sending)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    init {
        text = "按住 说话"
    }

    fun setOnAudioRecordFinishListener(listener: (seconds: Int, filePath: String, fileName: String) -> Unit) {
        onFinishBlock = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_MOVE and other actions are ignored, so sliding the finger off the button still
        // sends on release.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startRecord()
            MotionEvent.ACTION_UP -> stopRecord(true)
            MotionEvent.ACTION_CANCEL -> stopRecord(false)
        }
        // Returning true for every event claims the gesture, so this view keeps receiving the
        // later MOVE, UP and CANCEL events after DOWN.
        return true
    }

    private fun startRecord() {
        // Naming the file by the current milliseconds gives each recording its own file in the
        // cache dir.
        val f = File(context.cacheDir, "voice_${System.currentTimeMillis()}.m4a")
        val r = MediaRecorder()
        // MediaRecorder needs this order: source, format, encoder, output file, prepare, start.
        // Calling these out of order throws IllegalStateException, which lands in the catch below.
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(f.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            LogUtils.e(e)
            // On any failure the half-set-up recorder is released and the file removed. recorder
            // stays null, so the matching UP or CANCEL returns at once.
            r.release()
            f.delete()
            return
        }
        recorder = r
        file = f
        // elapsedRealtime is monotonic, so a wall-clock change during recording cannot skew the
        // measured length.
        startTime = SystemClock.elapsedRealtime()
        text = "松开 发送"
        dialog.show()
    }

    private fun stopRecord(send: Boolean) {
        val r = recorder ?: return
        val f = file ?: return
        // Clearing recorder first makes any later UP or CANCEL return at the null check.
        recorder = null
        text = "按住 说话"
        dialog.dismiss()
        // Integer division truncates: a 1999 ms hold gives 1 and is kept, while 999 ms gives 0 and
        // is dropped.
        val seconds = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt()
        val stopped = try {
            // MediaRecorder.stop throws RuntimeException when no valid data was recorded, for
            // example when stopped right after start. That case is treated as a failed recording.
            r.stop()
            true
        } catch (e: RuntimeException) {
            false
        }
        r.release()
        // The too-short toast appears only on release, not when the gesture is cancelled.
        if (send && seconds < 1) toastShort("说话时间太短")
        // An empty file is dropped even when stop succeeded.
        if (!send || !stopped || seconds < 1 || f.length() == 0L) {
            f.delete()
            return
        }
        onFinishBlock?.invoke(seconds, f.absolutePath, f.name)
    }
}
