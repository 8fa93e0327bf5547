package com.pelreren.funcar.module.common.scan

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.pelreren.core.viewmodel.BaseViewModel

/**
 * The activity opens the album on every change of albumObservable, in either direction.
 */
class ScanViewModel(application: Application) : BaseViewModel(application) {
    //点击相册
    val albumObservable: ObservableBoolean by lazy { ObservableBoolean(false) }
    val backClick: c.p.a.f.a.b_2<Any> = c.p.a.f.a.b_2(object : c.p.a.f.a.a {
        override fun call() {
            finish()
        }
    })
}
