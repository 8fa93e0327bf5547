/*
 * Backs the status screen: title holds the heading the activity sets, finishAction closes the
 * screen, and onCreate copies title to the toolbar.
 */
package com.pelreren.funcar.module.common.statues

import android.app.Application
import androidx.databinding.ObservableField
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.funcar.base.BaseToolBarViewModel

/**
 * 通用的提现成功页面充填
 */
class SimpleStatusViewModel(application: Application) : BaseToolBarViewModel(application) {

    val title by lazy {
        ObservableField<String>("")
    }


    val finishAction = BindingCommand<Any>(BindingAction {
        finish()
    })

    /**
     * This copies title only once, so a later title.set does not change toolbarData.
     */
    override fun onCreate() {
        //使用通用标题
        toolBarData.titleText = title.get()!!
    }
}
