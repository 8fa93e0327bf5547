package com.pelreren.funcar.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    /** An epoch time in milliseconds as the pattern shows it in the device's time zone. */
    fun getTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))

    /** Now, in epoch milliseconds (used to make file names unique). */
    fun getTimeStamp(): Long = System.currentTimeMillis()
}
