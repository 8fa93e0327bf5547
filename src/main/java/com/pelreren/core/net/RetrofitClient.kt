package com.pelreren.core.net

import com.pelreren.core.PelrerenCore
import com.pelreren.core.utils.NetWorkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services. Apps subclass it to add their own client set-up.
 */
open class RetrofitClient {

    companion object {
        /**
         * Offline cache: without a network the request is answered from the cache, with one the
         * response is stored but always revalidated.
         */
        private val cacheInterceptor = Interceptor { chain ->
            val online = NetWorkUtils.isConnected(PelrerenCore.getContext())
            var request = chain.request()
            if (!online) request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
            val response = chain.proceed(request)
            val cacheControl = if (online) "public, max-age=0" else "public, only-if-cached, max-stale=2419200"
            response.newBuilder().removeHeader("Pragma").header("Cache-Control", cacheControl).build()
        }

        fun getInterceptor(): Interceptor = cacheInterceptor

        fun <T> createApi(clazz: Class<T>, baseUrl: String): T {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient.Builder().addInterceptor(cacheInterceptor).build())
                .build()
                .create(clazz)
        }
    }
}
