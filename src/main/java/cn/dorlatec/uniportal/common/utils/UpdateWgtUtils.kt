package cn.dorlatec.uniportal.common.utils

import androidx.fragment.app.FragmentActivity
import cn.com.dorlatec.base.base.BaseViewModel
import cn.dorlatec.uniportal.common.common.toastShort
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import java.io.File

/** Installs a mini-program package (.wgt) from the server. */
object UpdateWgtUtils {

    /**
     * Downloads [url] into the external cache as "<uniAppId>.wgt" with the loading popup of
     * [viewModel], releases it to the mini-program runtime and then calls [onSuccess]; a refused
     * package shows the runtime's answer.
     */
    fun updateWgt(activity: FragmentActivity, uniAppId: String, url: String, viewModel: BaseViewModel, onSuccess: () -> Unit) {
        viewModel.showLoading.postValue(true)
        DownloadUtil.get().download(activity, url, activity.externalCacheDir!!.path, "$uniAppId.wgt",
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    val configuration = UniMPReleaseConfiguration()
                    configuration.wgtPath = file.path
                    activity.runOnUiThread {
                        DCUniMPSDK.getInstance().releaseWgtToRunPath(uniAppId, configuration) { code, args ->
                            viewModel.showLoading.postValue(false)
                            if (code == 1) onSuccess() else toastShort(args.toString())
                        }
                    }
                }

                override fun onDownloading(progress: Int) {
                }

                override fun onDownloadFailed() {
                    viewModel.showLoading.postValue(false)
                }
            })
    }
}
