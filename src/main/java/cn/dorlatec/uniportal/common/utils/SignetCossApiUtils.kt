/*
 * Wraps the certificate SDK's activation, signing, certificate and user-state calls behind
 * callback-style helpers with toast feedback. Each method gets an SDK instance for the given appId
 * and url (defaulting to the private fields), runs one operation and compares the result's errCode
 * with the success code. On success it passes a result value to callBack, and on failure it passes
 * "" or false, usually after showing a toast. The msspID returned by an activation is the sspId
 * that the signing, clearing, image and state methods take, so a certificate must be activated
 * first.
 */
package cn.dorlatec.uniportal.common.utils

import android.content.Context

import cn.com.dorlatec.base.ext.toJsonStr
import cn.dorlatec.uniportal.common.common.toastShort
import cn.org.bjca.signet.coss.api.SignetCossApi
import cn.org.bjca.signet.coss.component.core.enums.CertType
import cn.org.bjca.signet.coss.component.core.enums.SetSignImgType

import com.blankj.utilcode.util.StringUtils

object SignetCossApiUtils {
    /**
     * errCode is compared with equals(…, true), which ignores case, so "0X00000000" also counts as
     * success.
     */
    private const val successCode = "0x00000000"
    /**
     * This field and mUrl are the defaults for the appId and url parameters of every method here.
     */
    private var mAppId = "APP_ID_PLACEHOLDER"
    private var mUrl = "http://203.0.113.10:8759/coss/"

    /**
     * 初始化SDK--服务端
     */
    fun active(context: Context, appId: String = mAppId, url: String = mUrl, authCode: String,callBack: (String) -> Unit) {
        val signetCossApi = SignetCossApi.getCossApiInstance(appId, url)
        // On success the callback gets msspID; every failure passes an empty string instead, so
        // callers check for "" rather than null.
        signetCossApi.cossReqCert(context, authCode) { result ->
            if (result.errCode.equals(successCode, true)) {
                toastShort("激活成功")
                callBack(result.msspID)
            } else if (result.errCode.equals("0x81400003", true)) {
                callBack("")
                toastShort(result.errMsg)
            } else {
                callBack("")
                toastShort("${result.errCode} ${result.errMsg}")
            }
        }
    }
    /**
     * Handles results exactly like active, but the request starts from a QR scan and takes no
     * authCode.
     */
    fun qrActive(context: Context, appId: String = mAppId, url: String = mUrl,callBack: (String) -> Unit) {
        val signetCossApi = SignetCossApi.getCossApiInstance(appId, url)
        signetCossApi.cossQrReqCert(context) { result ->
            if (result.errCode.equals(successCode, true)) {
                toastShort("激活成功")
                callBack(result.msspID)
            } else if (result.errCode.equals("0x81400003", true)) {
                callBack("")
                toastShort(result.errMsg)
            } else {
                callBack("")
                toastShort("${result.errCode} ${result.errMsg}")
            }
        }
    }
    fun qrSign(context: Context, appId: String = mAppId, url: String = mUrl,sspId:String,callBack: (Boolean) -> Unit)
    {
        // An empty sspId returns here without calling the SDK and without invoking callBack, so a
        // caller waiting on the callback never hears back.
        if(StringUtils.isEmpty(sspId)){
            toastShort("请先下载证书")
            return
        }
        val signetCossApi = SignetCossApi.getCossApiInstance(appId, url)
        signetCossApi.cossQrSign(context,sspId) { result ->

            if (result.errCode.equals(successCode, true)) {
                toastShort("签名成功")
                callBack(true)
            } else {
                callBack(false)
                toastShort("${result.errCode} ${result.errMsg}")
            }
        }
    }
    /**
     * Unlike qrSign, this does not check sspId for empty before calling the SDK.
     */
    fun sign(context: Context, appId: String = mAppId, url: String = mUrl,sspId:String, signJobId:String,callBack: (Boolean) -> Unit)
    {
        val signetCossApi = SignetCossApi.getCossApiInstance(appId, url)
        signetCossApi.cossSign(context,sspId,signJobId) { result ->
            if (result.errCode.equals(successCode, true)) {
                toastShort("签名成功")
                callBack(true)
            } else {
                callBack(false)
                toastShort("${result.errCode} ${result.errMsg}")
            }
        }
    }
    fun signWithPIN(context: Context, appId: String = mAppId, url: String = mUrl,pin:String,sspId:String, signJobId:String,callBack: (Boolean) -> Unit)
    {
        // pin is a parameter before sspId here but is passed last to cossSignWithPin, so mind the
        // order when changing either signature.
        SignetCossApi.getCossApiInstance(appId,url).cossSignWithPin(context,sspId,signJobId,pin){  result ->
            if (result.errCode.equals(successCode, true)) {
                toastShort("签名成功")
                callBack(true)
            } else {
                callBack(false)
                toastShort("${result.errCode} ${result.errMsg}")
            }

        }
    }
    /**
     * 获取用户信息
     */
    fun getUserList(context: Context, appId: String = mAppId, url: String = mUrl,callBack: (String) -> Unit){
        val signetCossApi = SignetCossApi.getCossApiInstance(appId, url)
        // This call returns its result directly rather than through an SDK callback, so callBack
        // runs before getUserList returns.
        val result = signetCossApi.cossGetUserList(context)
        if(result.errCode.equals(successCode, true)) {
            // userListMap is turned into a JSON string; a failure gives "" and shows no toast.
            callBack(result.userListMap.toJsonStr())
        } else {
            callBack("")
        }
    }
    /**
     * 清空证书--服务端
     */
    fun clearCert(context:Context,appId: String = mAppId, url: String = mUrl,sspId: String,callBack: (Boolean) -> Unit) {
        val signetCossApi = SignetCossApi.getCossApiInstance(appId, url)

        // CertType.ALL_CERT asks the SDK to clear every certificate type held for this sspId.
        val result = signetCossApi.cossClearCert(context, sspId, CertType.ALL_CERT)
        if (result.errCode.equals(successCode, true)) {
            toastShort("删除成功")
            callBack(true)
        } else {
            // Here the toast comes before the callback, the reverse of the order used in active.
            toastShort("${result.errCode} ${result.errMsg}")
            callBack(false)
        }
    }
    /**
     * 上传用户签章--服务端
     */
    fun setSignatureImage(
        context: Context,
        appId: String = mAppId,
        url: String = mUrl,
        sspId: String,
        callBack: (String) -> Unit
    ) {
        val signetCossApi = SignetCossApi.getCossApiInstance(appId, url)
        signetCossApi.cossSetSignatureImage(
            context,
            sspId,
            SetSignImgType.SET_HANDWRITING) { result ->
            if (result.errCode.equals(successCode, true)) {
                // The image value from the result is passed through as is; failure gives "".
                callBack(result.image)
            } else {
                toastShort("${result.errCode} ${result.errMsg}")
                callBack("")
            }
        }
    }
    /**
     * 查询状态
     */
    fun getUserState(context: Context,appId: String = mAppId, url: String = mUrl, sspId: String,callBack: (String) -> Unit){
        val signetCossApi = SignetCossApi.getCossApiInstance(appId, url)
        signetCossApi.cossGetUserState(context,sspId){ result ->
            if(result.errCode.equals(successCode, true)){
                // userStateCode is passed on as a string; the toast on failure includes only the
                // error code, not errMsg.
                callBack(result.userStateCode)
            }
            else
            {
                toastShort("获取用户状态失败，错误码："+result.errCode)
                callBack("")
            }
        }
    }

    /**
     * 设置自动签章时间
     */
    fun setAutoSignTime(context: Context,appId: String = mAppId, url: String = mUrl, sspId: String,autoTime:Int,callBack: (Boolean) -> Unit){
        val signetCossApi = SignetCossApi.getCossApiInstance(appId, url)
        // autoTime goes to the SDK unchanged, with no range check in this method.
        signetCossApi.cossSetAutoSignTime(context,sspId,autoTime){ cossResultBase ->
            if (cossResultBase.errCode.equals(successCode, true)) {
                callBack(true)
            }
            else{
                toastShort("${cossResultBase.errCode} ${cossResultBase.errMsg}")
                callBack(false)
            }
        }

    }

}
