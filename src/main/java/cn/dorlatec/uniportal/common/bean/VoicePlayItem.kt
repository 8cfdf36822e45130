/*
 * Mutable holder that keeps a MediaPlayer together with an ImageView, an AnimationDrawable and a
 * string flag; every field starts as null.
 */
package cn.dorlatec.uniportal.common.bean

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.widget.ImageView

//语音播放音频播放类封装数据对象
class VoicePlayItem {
    var mediaPlayer: MediaPlayer? = null
    var animationDrawable: AnimationDrawable? = null
    var ivShowImg: ImageView? = null
    var flag: String? = null
}
