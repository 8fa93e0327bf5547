package com.pelreren.funcar.component.net

import com.pelreren.funcar.PelrerenApplication

import java.io.InputStream

/**
 * Opens the certificate stream chosen by baseUrl. A null result makes PelrerenRetrofitClient keep
 * OkHttp's default TLS trust.
 */
object CertificateProvider {

    /**
     * 按 baseUrl 取 assets 中的证书，证书名为空时返回 null
     */
    fun getCertificateStreams(baseUrl: String): Array<InputStream>? {
        var streams: Array<InputStream>? = null
        val cerName = if (baseUrl.startsWith("")) "" else ""
        // A stream is opened only when a certificate name was chosen. Otherwise the method returns
        // null.
        if (cerName.isNotEmpty()) {
            streams = arrayOf(PelrerenApplication.context.assets.open(cerName))
        }
        return streams
    }

}
