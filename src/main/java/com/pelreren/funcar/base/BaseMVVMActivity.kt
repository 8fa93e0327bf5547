/*
 * Base activity for data-bound screens that, after the parent setup in onCreate, applies a white
 * status bar with dark icons and logs the concrete class name. It also forces the font scale back
 * to 1 whenever resources are read, so text sizes ignore the system font-size setting.
 */
package com.pelreren.funcar.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.pelreren.core.ui.activity.BaseActivity
import com.pelreren.core.viewmodel.BaseViewModel
import com.pelreren.funcar.R

abstract class BaseMVVMActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity<V, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        Log.e("activity=>", this.javaClass.simpleName)
    }

    /**
     * Open so subclasses can replace the default white bar; it runs right after super.onCreate.
     */
    open fun setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
    }

    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration: Configuration? = resources.configuration
        if (configuration != null && configuration.fontScale != 1f) {
            //非默认值
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

}
