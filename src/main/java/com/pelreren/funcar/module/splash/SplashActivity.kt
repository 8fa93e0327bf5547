/*
 * Shows the splash screen and makes startup wait on runtime permissions. initData asks for the
 * phone-state and storage permissions. When all of them are granted it hands off to
 * SplashViewModel.initConfig, which loads the config and picks the next screen; otherwise the
 * activity closes.
 */
package com.pelreren.funcar.module.splash

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.SplashBinding

class SplashActivity : BaseMVVMActivity<SplashBinding, SplashViewModel>() {

    override fun initContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun setStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    override fun initData() {
        requestPermissions()
    }

    /**
     * 获取启动所需权限
     */
    @SuppressLint("CheckResult")
    private fun requestPermissions() {

        val permission = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val rxPermissions = RxPermissions(this)

        // RxPermissions emits true only when every permission in the array is granted, so denying
        // any one of the three finishes this screen instead of continuing.
        rxPermissions
            .request(*permission)
            .subscribe {
                if (it) {
                    // If viewModel is null the call is skipped, and the splash stays open without
                    // moving on.
                    viewModel?.initConfig()
                } else {
                    finish()
                }
            }
    }
}
