/*
 * Bindable fields and a click command for the customer service screen. The call button toggles
 * callService rather than dialing, and the activity turns that change into a dial intent.
 */
package com.pelreren.funcar.module.me.service

import android.app.Application

import androidx.databinding.ObservableField

import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseToolBarViewModel

class CustomerServiceViewModel(application: Application) : BaseToolBarViewModel(application) {

    /**
     * Starts as false, so the !! in the toggle holds unless null is set elsewhere.
     */
    val callService by lazy { ObservableField<Boolean>(false) }
    val phoneService by lazy { ObservableField<String>("") }
    val weChatService by lazy { ObservableField<String>("") }
    val serviceTime by lazy { ObservableField<String>("") }

    override fun onCreate() {
        super.onCreate()
        getToolBarData().titleText = getString(R.string.me_service)!!
    }

    /**
     * "拨打电话"按钮点击
     */
    val serviceHotLineAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // ObservableField notifies only when the value actually changes. Setting true on every
            // tap would fire once; flipping the value fires on every click.
            callService.set(!callService.get()!!)
        }
    })
}
