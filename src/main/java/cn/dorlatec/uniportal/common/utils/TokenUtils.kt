package cn.dorlatec.uniportal.common.utils

import cn.dorlatec.uniportal.common.api.tokenApi
import cn.dorlatec.uniportal.common.bean.BizContent
import cn.dorlatec.uniportal.common.bean.LocalToken
import cn.dorlatec.uniportal.common.cache.LocalCommonCache
import cn.dorlatec.uniportal.common.common.toastShort
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private fun nowSecond() = System.currentTimeMillis() / 1000

/** Stores [localToken] with the moments (epoch seconds) at which its two tokens expire here. */
fun saveLocalToken(localToken: LocalToken) {
    localToken.local_expires_second = (nowSecond() + (localToken.expires_in.toLongOrNull() ?: 0)).toString()
    localToken.local_refresh_expires_second =
        (nowSecond() + (localToken.refresh_expires_in.toLongOrNull() ?: 0)).toString()
    LocalCommonCache.setLocalTokenInfo(localToken)
}

/**
 * Hands the user's access token to [block]: the stored one while it is valid, otherwise (or with
 * [refresh]) a new one from uc.portal.refreshtoken. Nothing is called when nobody is logged in; a
 * failed refresh shows its message.
 */
fun token(refresh: Boolean = false, block: (accessToken: String) -> Unit) {
    val local = LocalCommonCache.localTokenData ?: return
    if (!refresh && (local.local_expires_second.toLongOrNull() ?: 0) > nowSecond()) {
        block(local.access_token)
        return
    }
    MainScope().launch {
        runCatching {
            tokenApi.refreshToken(BizContent(body = hashMapOf("refresh_token" to local.refresh_token)))
        }.onSuccess {
            val fresh = it.data
            if (it.isSuccess() && fresh != null) {
                local.access_token = fresh.access_token
                local.refresh_token = fresh.refresh_token
                local.expires_in = fresh.expires_in
                local.refresh_expires_in = fresh.refresh_expires_in
                saveLocalToken(local)
                block(local.access_token)
            } else toastShort(it.msg)
        }.onFailure { toastShort(it.message) }
    }
}

fun getType(raw: Class<*>, vararg args: Type): Type = TypeToken.getParameterized(raw, *args).type
