/*
 * Shows a square, title-less loading dialog; showDialog builds and displays it and returns the
 * instance so the same object can later be passed to cancel.
 */
package com.pelreren.funcar.widgets.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import com.pelreren.funcar.R
import com.pelreren.funcar.util.ScreenUtils

class LoadingDialog(private val context: Context) {
    private lateinit var rootView: View
    private var dialog: Dialog? = null
    @SuppressLint("InflateParams")
    fun showDialog(): LoadingDialog {
        dialog = Dialog(context, R.style.BottomViewTheme_Default)
        rootView = View.inflate(context, R.layout.dialog_loading, null)
        dialog?.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)
            val lp = window!!.attributes
            val width = ScreenUtils.getScreenSize(context)[0]
            // The side is 30% of the first value from ScreenUtils.getScreenSize, so 1080 gives
            // 324, and the height copies it to make a square.
            lp.width =  (width * 0.3).toInt() // 宽度
            lp.height = lp.width
            window?.attributes = lp
        }
        dialog?.show()
        return this
    }

    fun cancel() {
        dialog?.cancel()
    }
}
