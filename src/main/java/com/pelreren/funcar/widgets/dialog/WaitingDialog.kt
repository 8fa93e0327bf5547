/*
 * Builds and shows a modal dialog from a layout, sized as a square 70% of the device width, that
 * closes when either its confirm text or its close area is tapped. Each showDialog call creates a
 * fresh Dialog and view and overwrites the held references, returning the same wrapper.
 */
package com.pelreren.funcar.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.pelreren.core.ext.onClick
import com.pelreren.core.utils.DeviceUtil
import com.pelreren.funcar.R

class WaitingDialog(private val context: Context) {

    private var dialog: Dialog? = null

    private var rootView: View? = null

    fun showDialog(): WaitingDialog {

        dialog = Dialog(context,R.style.BottomViewTheme_Default)
        val view = View.inflate(context, R.layout.dialog_waiting, null)
        view.findViewById<TextView>(R.id.dialogConfirm).setOnClickListener { dialog?.dismiss() }
        view.findViewById<LinearLayout>(R.id.llClose).onClick {
            dialog?.dismiss()
        }
        rootView = view
        dialog?.run {
            // The no-title feature must be requested before setContentView, otherwise Android
            // throws.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView!!)
            val lp = window!!.attributes
            lp.width = (DeviceUtil.deviceWidth(context) * 0.7).toInt()
            // Height is also taken from the width, so a 1080-pixel-wide screen gives a 756 by 756
            // window.
            lp.height = (DeviceUtil.deviceWidth(context) * 0.7).toInt()
            window!!.attributes = lp
        }

        dialog?.show()
        return this
    }
}
