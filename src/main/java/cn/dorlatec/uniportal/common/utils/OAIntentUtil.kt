package cn.dorlatec.uniportal.common.utils

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration

/**
 * Opens the OA uni-app mini program, passing the type and the data as JSON in extraData.
 */
@Throws(Exception::class)
fun toOAUniapp(context: Context, path: String, type: String, data: Any) :IUniMP{
   val configuration = UniMPOpenConfiguration();
   configuration.path = path;
   configuration.extraData.put("type", type);
   // The data is serialized with Gson, so the mini program receives it as a JSON string in
   // extraData and must parse it. The type stays a plain string.
   configuration.extraData.put("data", GsonUtils.toJson(data))

   LogUtils.i("extraData:"+configuration.extraData)

   return DCUniMPSDK.getInstance()
       .openUniMP(context,"__UNI__A5B7AC1",  configuration)
}
