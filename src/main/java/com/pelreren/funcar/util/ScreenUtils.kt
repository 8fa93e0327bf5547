package com.pelreren.funcar.util

import android.content.Context

object ScreenUtils {

    /** [width, height] of the screen in pixels. */
    fun getScreenSize(context: Context): IntArray {
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
