// Stands in for the BJCA "SignetCoss" signing SDK (cn.org.bjca.signet.coss.api). The signing service can't be had,
// so every request is refused: the result carries ERR_CODE and "signing service not available"; callbacks are
// called at once.
package cn.org.bjca.signet.coss.api

import android.content.Context
import cn.org.bjca.signet.coss.component.core.enums.CertType
import cn.org.bjca.signet.coss.component.core.enums.SetSignImgType

/**
 * The appId and url are only kept as properties, and every auth code, msspID, job id, PIN, time
 * and type passed in is ignored, whereas the SDK uses the url to reach its signing service.
 */
class SignetCossApi private constructor(val appId: String, val url: String) {

    class CossResult {
        val errCode = ERR_CODE
        val errMsg = "signing service not available"
        val msspID = ""
        val image = ""
        val userStateCode = ""
        val userListMap: Map<String, String> = emptyMap()
    }

    fun interface CossCallBack {
        fun onCossResult(result: CossResult)
    }

    fun cossReqCert(context: Context, authCode: String, callBack: CossCallBack) = callBack.onCossResult(CossResult())

    fun cossQrReqCert(context: Context, callBack: CossCallBack) = callBack.onCossResult(CossResult())

    fun cossQrSign(context: Context, msspID: String, callBack: CossCallBack) = callBack.onCossResult(CossResult())

    fun cossSign(context: Context, msspID: String, signJobId: String, callBack: CossCallBack) =
        callBack.onCossResult(CossResult())

    fun cossSignWithPin(context: Context, msspID: String, signJobId: String, pin: String, callBack: CossCallBack) =
        callBack.onCossResult(CossResult())

    fun cossSetSignatureImage(context: Context, msspID: String, type: SetSignImgType, callBack: CossCallBack) =
        callBack.onCossResult(CossResult())

    fun cossGetUserState(context: Context, msspID: String, callBack: CossCallBack) = callBack.onCossResult(CossResult())

    fun cossSetAutoSignTime(context: Context, msspID: String, time: Int, callBack: CossCallBack) =
        callBack.onCossResult(CossResult())

    fun cossGetUserList(context: Context) = CossResult()

    fun cossClearCert(context: Context, msspID: String, certType: CertType) = CossResult()

    companion object {
        const val ERR_CODE = "0x81200001"

        @JvmStatic
        fun getCossApiInstance(appId: String, url: String) = SignetCossApi(appId, url)
    }
}
