/*
 * Keeps login state, profile, token and app-list data in a LocalCache singleton. The set functions
 * store objects as Gson JSON strings, and the getters parse them again on each read, turning an
 * empty string into null or an empty list.
 */
package cn.dorlatec.uniportal.common.cache

import android.text.TextUtils
import cn.com.dorlatec.base.common.LocalCache
import cn.dorlatec.uniportal.common.bean.BaseInfoBean
import cn.dorlatec.uniportal.common.bean.LocalToken
import cn.dorlatec.uniportal.common.bean.MobileAppBean
import cn.dorlatec.uniportal.common.utils.getType
import com.google.gson.Gson

object LocalCommonCache : LocalCache() {
    var isLogin by boolean()
    var baseInfo by string()
    var lastLoginDate by string()
    var personId by string(isJson = true)
    var softKeyboardHeight by int(835, true)
    var localTokenInfo by string()
    var commonStr by string()
    var deptName by string()
     /**
      * Each access parses a new BaseInfoBean, so edits to the returned object are not stored until
      * setBaseInfo is called.
      */
     val baseInfoData:BaseInfoBean?
        get() =if (TextUtils.isEmpty(baseInfo)){
             null
        }else  Gson().fromJson(baseInfo, BaseInfoBean::class.java)

    // Parsed token, or null when none is stored
     val localTokenData:LocalToken?
        get() = if (TextUtils.isEmpty(localTokenInfo)){
            null
        }else Gson().fromJson(localTokenInfo, LocalToken::class.java)

    /**
     * Throws NullPointerException unless a profile was stored first; emplName below has the same
     * precondition.
     */
    val emplCode:String
        get() = baseInfoData!!.empl_code
    val emplName:String
        get() = baseInfoData!!.empl_name

    fun setBaseInfo(baseInfoBean: BaseInfoBean) {
        baseInfo=Gson().toJson(baseInfoBean)

    }

    fun setLocalTokenInfo(localToken: LocalToken) {
        localTokenInfo = Gson().toJson(localToken)
        // Saving a token is also what marks the user as logged in.
        isLogin = true
    }
    fun setCommonStr(apps:ArrayList<MobileAppBean> ) {
        commonStr = Gson().toJson(apps)
    }
    fun getCommonList(): ArrayList<MobileAppBean> {
        return if (TextUtils.isEmpty(commonStr)) {
            ArrayList<MobileAppBean>()
        } else {
            // getType is given ArrayList and MobileAppBean as the target type for Gson.
            Gson().fromJson(commonStr,getType(ArrayList::class.java,MobileAppBean::class.java))
        }
    }
}
