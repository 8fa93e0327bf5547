/*
 * Throwable that carries extra text lines next to its cause for crash reports. Both factories join
 * the given strings with CRLF, and the second always puts a key-value pair first.
 */
package com.pelreren.funcar.component.crash

class PelrerenError(message: String? = null, cause: Throwable? = null) : Throwable(message, cause) {
    companion object {
        fun create(cause: Throwable, vararg datas: String): PelrerenError {
            val builder: StringBuilder = StringBuilder()
            if (datas.isNotEmpty()) {
                for (s in datas) {
                    if (builder.isNotEmpty()) {
                        builder.append("\r\n")
                    }
                    builder.append(s)
                }
            }
            // When there are no datas, or only empty strings, the message is null rather than
            // empty; create(e, "a", "b") gives "a\r\nb".
            return if (builder.isEmpty()) PelrerenError(cause = cause) else PelrerenError(builder.toString(), cause)
        }

        fun create(key: String, value: String, cause: Throwable, vararg datas: String):
                PelrerenError {
            // The message starts with "key: value", so "url", "https://a" gives "url: https://a".
            val builder: StringBuilder = StringBuilder("$key: $value")
            if (datas.isNotEmpty()) {
                for (s in datas) {
                    // This is always true here because the builder starts non-empty, so each data
                    // line gets a CRLF before it.
                    if (builder.isNotEmpty()) {
                        builder.append("\r\n")
                    }
                    builder.append(s)
                }
            }
            return PelrerenError(builder.toString(), cause)
        }
    }

}
