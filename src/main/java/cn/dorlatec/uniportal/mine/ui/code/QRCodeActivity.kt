/*
 * Shows the cached employee code and the current time as a 600 by 600 pixel QR image, and prints
 * the same time string in the layout. All work happens in initView. The binding only sets the
 * content view when it is first read.
 */
package cn.dorlatec.uniportal.mine.ui.code

import androidx.databinding.DataBindingUtil

import cn.dorlatec.uniportal.common.base.BaseActivity
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.utils.ZXingUtils
import cn.dorlatec.uniportal.mine.R
import cn.dorlatec.uniportal.mine.databinding.ActivityQrCodeBinding

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar

/**
 * 二维码展示页面
 */
class QRCodeActivity : BaseActivity() {

    //view binding
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityQrCodeBinding>(this, R.layout.activity_qr_code)
            .also {
                it.lifecycleOwner = this
            }
    }

    override fun initView() {
        val date = TimeUtils.getNowString()
        val map: MutableMap<String, String> = HashMap()
        map["userCode"] = LocalCommonCache.emplCode
        map["time"] = date
        // Gson writes the map as a JSON object with userCode and time keys, and that string is
        // what the QR image encodes.
        val jsonString = Gson().toJson(map)
        val mBitmap = ZXingUtils.createQRImage(jsonString, 600, 600)
        //沉浸式状态栏
        ImmersionBar.with(this, false)
            .titleBar(binding.titleBar)
            .init()

        binding.tvTime.text = date
        binding.ivQrCode.setImageBitmap(mBitmap)
    }

    override fun initData() {
    }

    override fun initObserver() {
    }
}
