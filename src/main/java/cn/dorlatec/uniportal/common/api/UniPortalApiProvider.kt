/*
 * Provides the app's shared network setup: one lazily created provider that extends the base
 * ApiProvider with request interceptors, timeouts and a Gson converter. All three interceptors
 * share one InternetPlatform built from the app constants.
 */
package cn.dorlatec.uniportal.common.api

import cn.com.dorlatec.base.network.ApiProvider
import cn.com.dorlatec.base.network.InternetPlatform
import cn.com.dorlatec.base.network.interceptor.AESInterceptor
import cn.com.dorlatec.base.network.interceptor.WrapParamsInterceptor
import cn.dorlatec.uniportal.common.Constants
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UniPortalApiProvider:ApiProvider() {

    companion object{
        /**
         * Created on first access under a lock, so concurrent callers all receive the same
         * provider.
         */
        val instance: ApiProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            UniPortalApiProvider()
        }
    }

    override fun configOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder {

        val platform = InternetPlatform(
            Constants.APP_ID,
            Constants.APP_KEY,
            Constants.AES_KEY,
            Constants.SIGN_KEY,
            Constants.BASE_URL
        )

        // OkHttp runs application interceptors in the order they are added, so each request
        // reaches TokenInterceptor first and AESInterceptor last, and responses pass back in
        // reverse order.
        builder.addInterceptor(TokenInterceptor(platform))
        builder.addInterceptor(WrapParamsInterceptor(platform))
        builder.addInterceptor(AESInterceptor(platform))

        // Connect, read and write each time out after 20 seconds.
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
        builder.readTimeout(20000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(20000, TimeUnit.MILLISECONDS);
        return builder
    }

    override fun configRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        // Lets Retrofit convert JSON bodies to and from Kotlin types with Gson.
        builder.addConverterFactory(GsonConverterFactory.create())
        return builder
    }


}
