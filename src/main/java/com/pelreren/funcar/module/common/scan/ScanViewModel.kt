/*
 * Holds the scan screen's bound commands: backClick closes the screen, and albumClick flips
 * albumObservable, which ScanActivity watches to open the gallery.
 */
package com.pelreren.funcar.module.common.scan

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.viewmodel.BaseViewModel

class ScanViewModel(application: Application) : BaseViewModel(application) {
    //点击相册
    val albumObservable: ObservableBoolean by lazy { ObservableBoolean(false) }
    val backClick: BindingCommand<Any> = BindingCommand(object : BindingAction {
        override fun call() {
            finish()
        }
    })
    val albumClick: BindingCommand<Any> = BindingCommand(object : BindingAction {
        override fun call() {
            // Flipping the value instead of setting it to true makes each click a real change, so
            // observers fire on every click.
            albumObservable.set(!albumObservable.get())
        }
    })
}
