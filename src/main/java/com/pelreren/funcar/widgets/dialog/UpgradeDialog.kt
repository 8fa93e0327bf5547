/*
 * Shows a version-upgrade prompt for a VersionBean and, on confirm, passes the download URL,
 * version code and message to UpdateChecker as JSON. The isIsForce flag sets how the dialog can be
 * closed: when it is set, the cancel and close controls are hidden, and neither outside taps nor
 * the back key close it. showDialog stores the bean and creates the Dialog before inflating, so
 * the listeners can reach it, then sizes and shows the window.
 */
package com.pelreren.funcar.widgets.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelreren.core.ext.onClick
import com.pelreren.core.ext.setVisible
import com.pelreren.core.utils.DeviceUtil
import com.pelreren.funcar.R
import com.pelreren.funcar.model.vo.bean.VersionBean
import com.pelreren.funcar.model.vo.bean.VersionData
import com.pelreren.update.UpdateChecker

class UpgradeDialog(private val context: Context) {
    private lateinit var rootView: View
    private var dialog: Dialog? = null
    private var data: VersionBean? = null

    @SuppressLint("InflateParams")
    fun showDialog(data: VersionBean): UpgradeDialog {
        this.data = data
        dialog = Dialog(context, R.style.BottomViewTheme_Default)
        rootView = View.inflate(context, R.layout.dialog_upgrade, null).apply {
            // A forced update hides both ways of dismissing, which leaves confirm as the only
            // action.
            findViewById<TextView>(R.id.dialogCancel).setVisible(!data.isIsForce)
            findViewById<LinearLayout>(R.id.llClose).setVisible(!data.isIsForce)
            findViewById<TextView>(R.id.titleVersion).apply { text = data.version }
            findViewById<TextView>(R.id.dialogMessage).apply { text = data.content }
            dialog?.setCanceledOnTouchOutside(!data.isIsForce)
            // Confirm disables itself and hides cancel so repeated taps cannot start update twice,
            // and its label switches to the updating text; the dialog stays open.
            findViewById<TextView>(R.id.dialogConfirm).setOnClickListener {
                findViewById<TextView>(R.id.dialogConfirm).apply {
                    isEnabled = false
                }
                findViewById<TextView>(R.id.dialogCancel).setVisible(false)
                findViewById<TextView>(R.id.dialogConfirm).text = context.getString(R.string.me_updating)
                update(data)
            }
            dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes the back key, so a forced dialog ignores it; other
                    // keys fall through to default handling.
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        return data.isIsForce
                    }
                    return false
                }
            })
            findViewById<TextView>(R.id.dialogCancel).onClick {
                dialog?.dismiss()
            }
            findViewById<ImageView>(R.id.ivClose).onClick {
                dialog?.dismiss()
            }
        }
        dialog?.apply {
            // requestFeature must run before setContentView or Android throws; the window is 70%
            // of DeviceUtil.deviceWidth on both sides, so 1080 gives 756 by 756.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)
            val lp = window!!.attributes
            lp.width = (DeviceUtil.deviceWidth(context) * 0.7).toInt() // 宽度
            lp.height = (DeviceUtil.deviceWidth(context) * 0.7).toInt()
            window!!.attributes = lp
        }
        dialog?.show()
        return this
    }


    fun update(version: VersionBean) {
        val data = VersionData.Builder()
            .url(version.url)
            .versionCode(version.versionCode)
            .updateMessage(version.content)
            .build()
        UpdateChecker.checkForNotification(context, data.toJson())
    }
}
