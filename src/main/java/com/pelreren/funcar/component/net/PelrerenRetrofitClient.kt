/*
 * Builds Retrofit service proxies whose responses are parsed with Gson and exposed as RxJava 2
 * types. Each createApi call gets its own OkHttpClient from getClient. That client adds the shared
 * interceptor, CommonInterceptor and optional logging, and uses 15-second read and connect
 * timeouts. It swaps in a custom TLS setup when CertificateProvider supplies certificates for the
 * base URL.
 */
package com.pelreren.funcar.component.net

import com.pelreren.core.PelrerenCore
import com.pelreren.core.net.JHttpLoggingInterceptor
import com.pelreren.core.net.RetrofitClient
import com.pelreren.core.utils.SystemUtil
import com.pelreren.funcar.component.net.interceptor.CommonInterceptor
import com.pelreren.funcar.component.net.interceptor.PelrerenHttpLoggingInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.SSL

object PelrerenRetrofitClient : RetrofitClient() {

    fun <T> createApi(clazz: Class<T>, baseUrl: String): T {
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(baseUrl))
                .build()
        return retrofit.create(clazz)
    }

    // One Cache for all clients: OkHttp allows a single Cache per directory at a time.
    // The cache limit is 100 MiB, which is 1024 * 1024 * 100 = 104,857,600 bytes.
    private val cache by lazy { Cache(File(PelrerenCore.context.cacheDir, "cache"), 1024L * 1024 * 100) }

    /**
     * A separate OkHttpClient is built for every createApi call; they share the one cache.
     */
    private fun getClient(baseUrl: String): OkHttpClient {
        val loggingInterceptor = PelrerenHttpLoggingInterceptor().apply {
            level = JHttpLoggingInterceptor.Level.BODY
        }
        val commonInterceptor = CommonInterceptor()
        // The same interceptor is registered twice below. As an application interceptor it runs
        // once per call, and as a network interceptor it runs again for each network attempt, but
        // not for responses served from the cache.
        val interceptor = RetrofitClient.getInterceptor()

        val certificates = CertificateProvider.getCertificateStreams(baseUrl)
        val builder = OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(interceptor)
                .addNetworkInterceptor(interceptor)
                .addInterceptor(commonInterceptor)
                .cache(cache)

        // With no certificates OkHttp keeps its default trust; otherwise the factory and trust
        // manager from SSL replace it for this client only.
        if (certificates != null) {
            val sslParams = SSL.getSslSocketFactory(certificates, null, null)
            builder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
        }

        // Added last, so logging sees the request after the other application interceptors have
        // changed it.
        if (SystemUtil.isCanLog()) builder.addInterceptor(loggingInterceptor)

        return builder.build()
    }

}
