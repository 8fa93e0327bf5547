/*
 * Shows a confirmation dialog filled with a name and an address, and sends the confirm button to
 * the caller's CallBack.pay before closing. showDialog creates the Dialog first, then inflates and
 * wires the layout, then sizes and shows the window.
 */
package com.pelreren.funcar.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.pelreren.funcar.R
import com.pelreren.funcar.util.ScreenUtils

class TipsDialog(private val context: Context, private val name: String, private val address: String, private val callbacks: CallBack) {
    private lateinit var rootView: View
    private var dialog: Dialog? = null

    interface CallBack {
        fun pay()
    }

    fun showDialog(): TipsDialog {
        dialog = Dialog(context, R.style.BottomViewTheme_Default)
        rootView = View.inflate(context, R.layout.dialog_tips, null).apply {
            findViewById<TextView>(R.id.tvGasName).apply { text = name }
            findViewById<TextView>(R.id.tvAddress).apply { text = address }
            findViewById<TextView>(R.id.dialogCancel).setOnClickListener {
                dialog?.dismiss()
            }
            // pay runs before dismiss, so the callback fires while the dialog is still showing;
            // the cancel button only dismisses and never calls pay.
            findViewById<TextView>(R.id.dialogConfirm).setOnClickListener {
                callbacks.pay()
                dialog?.dismiss()
            }
        }
        dialog?.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)
            val lp = window!!.attributes
            val width = ScreenUtils.getScreenSize(context)[0]
            // 85% of the first value from ScreenUtils.getScreenSize, so 1080 gives 918; the height
            // keeps the window's default.
            lp.width = (width * 0.85).toInt() // 宽度
            window?.attributes = lp
        }
        dialog?.show()
        return this
    }
}
