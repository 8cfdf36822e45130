package cn.com.dorlatec.base.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the services. One OkHttp client per provider, so the interceptors (and the platform token
 * they share) are set up once.
 */
abstract class ApiProvider {

    private val client by lazy { configOkHttp(OkHttpClient.Builder()).build() }

    open fun configOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    open fun configRetrofit(builder: Retrofit.Builder): Retrofit.Builder = builder

    fun <T> createService(service: Class<T>, baseUrl: String): T =
        configRetrofit(Retrofit.Builder().baseUrl(baseUrl).client(client)).build().create(service)
}
