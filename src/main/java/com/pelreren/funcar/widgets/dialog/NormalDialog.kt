/*
 * showDialog must run first. It makes the Dialog, fills in the title and message, shows it and
 * keeps the inflated view, through which the two button methods later relabel and rewire the
 * buttons. Every public method returns this, so the button calls chain after showDialog; called
 * before it, they do nothing because rootView is still null.
 */
package com.pelreren.funcar.widgets.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import com.pelreren.funcar.R
import com.pelreren.funcar.util.ScreenUtils

/**
 * A question with cancel and confirm. Each text is given as a string, or when that is null as a
 * string resource. Both buttons close the dialog before their listener runs.
 */
class NormalDialog(private val activity: Activity) {
    private var dialog: Dialog? = null
    private var rootView: View? = null

    fun showDialog(title: String?, message: String?, @StringRes titleRes: Int, @StringRes messageRes: Int): NormalDialog {
        dialog = Dialog(activity, R.style.BottomViewTheme_Default)
        val view = View.inflate(activity, R.layout.dialog_normal, null)
        view.findViewById<TextView>(R.id.dialogTitle).text = textOf(title, titleRes)
        view.findViewById<TextView>(R.id.dialogMessage).text = textOf(message, messageRes)
        // Until a button method replaces these handlers, both buttons only close the dialog.
        view.findViewById<TextView>(R.id.dialogCancel).setOnClickListener { dialog?.dismiss() }
        view.findViewById<TextView>(R.id.dialogConfirm).setOnClickListener { dialog?.dismiss() }
        rootView = view
        dialog?.run {
            // requestFeature must come before setContentView.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            val lp = window!!.attributes
            // The dialog is 80% of the screen width, truncated: a 1080-pixel screen gives 864.
            lp.width = (ScreenUtils.getScreenSize(activity)[0] * 0.8).toInt()
            window!!.attributes = lp
            show()
        }
        return this
    }

    fun onCancelClickListener(text: String?, @StringRes textRes: Int, listener: View.OnClickListener?): NormalDialog {
        button(R.id.dialogCancel, text, textRes, listener)
        return this
    }

    fun onConfirmClickListener(text: String?, @StringRes textRes: Int, listener: View.OnClickListener): NormalDialog {
        button(R.id.dialogConfirm, text, textRes, listener)
        return this
    }

    private fun button(id: Int, label: String?, @StringRes labelRes: Int, listener: View.OnClickListener?) {
        rootView?.findViewById<TextView>(id)?.run {
            text = textOf(label, labelRes)
            // Dismisses before calling the listener, and a null listener still closes the dialog.
            setOnClickListener {
                dialog?.dismiss()
                listener?.onClick(it)
            }
        }
    }

    /**
     * An explicit string wins over the resource; a resource id of 0 leaves the text blank.
     */
    private fun textOf(text: String?, @StringRes textRes: Int): String =
        text ?: if (textRes != 0) activity.getString(textRes) else ""
}
