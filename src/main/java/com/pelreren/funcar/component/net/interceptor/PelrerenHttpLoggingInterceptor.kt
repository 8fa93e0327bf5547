package com.pelreren.funcar.component.net.interceptor

import com.pelreren.core.net.JHttpLoggingInterceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Logs the app's requests, less those whose bodies are files.
 */
class PelrerenHttpLoggingInterceptor : JHttpLoggingInterceptor() {

    override fun isLog(request: Request): Boolean = FILTER_URLS.none { request.url().toString().contains(it) }

    companion object {
        /**
         * Requests whose URL contains one of these are neither logged nor reported.
         */
        val FILTER_URLS: Iterable<String> = listOf("api/service/upload/image")

        /**
         * The log lines of a finished request; the response body is left out because an error
         * response's body has already been consumed.
         */
        @Throws(IOException::class)
        fun getHttpLog(request: Request, response: Response, tookMs: Long): Array<String> =
            JHttpLoggingInterceptor.buildLog(request, response, tookMs, JHttpLoggingInterceptor.Level.HEADERS)
    }
}
