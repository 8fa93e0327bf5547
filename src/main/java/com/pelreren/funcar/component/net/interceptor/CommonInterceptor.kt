/*
 * Adds the stored token as a "token" header to each outgoing OkHttp request when one is present,
 * then passes the request down the chain.
 */
package com.pelreren.funcar.component.net.interceptor

import com.pelreren.funcar.component.net.TokenManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CommonInterceptor : Interceptor {

    companion object {
        private const val LANGUAGE = "language"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Rebuilds the URL with its own scheme and host, so the address sent is the same as the
        // original.
        val builder =
            request.url().newBuilder().scheme(request.url().scheme()).host(request.url().host())
        val requestBuilder: Request.Builder = request.newBuilder()
            .method(request.method(), request.body())
            .url(builder.build())
        // 添加token
        if (TokenManager.getToken().isNotEmpty()) {
            // This is skipped when the token is empty, so an empty header is never added.
            requestBuilder.addHeader("token", TokenManager.getToken())
        }
        return chain.proceed(requestBuilder.build())
    }
}
