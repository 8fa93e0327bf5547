/*
 * Loads the app configuration at startup, then leaves the splash for the right entry screen.
 * initConfig asks SystemApi for AppConfigData and stores it in CommonSharedPreferences. Whether
 * the request succeeds or fails it calls jumpMain, so a failed config request still lets startup
 * go on. jumpMain uses the login state from AccountManager to choose between MainActivity and
 * LoginActivity, then finishes.
 */
package com.pelreren.funcar.module.splash

import android.app.Application

import com.pelreren.core.net.exception.ApiException
import com.pelreren.core.viewmodel.BaseViewModel
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.local.sp.CommonSharedPreferences
import com.pelreren.funcar.model.vo.data.AppConfigData
import com.pelreren.funcar.module.main.MainActivity
import com.pelreren.funcar.module.user.login.LoginActivity

class SplashViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created on the first initConfig call and reused after that.
     */
    private val systemApi by lazy {
        SystemApi()
    }

    fun initConfig() {
        systemApi.appConfig(
            object : PelrerenRxSubscriberHelper<AppConfigData>() {
                override fun _onNext(t: AppConfigData) {
                    t?.let {
                        CommonSharedPreferences.getInstance()
                            .updateConfigData(it)
                    }
                    jumpMain()
                }

                override fun _onError(apiException: ApiException) {
                    // The default error handling runs first, then navigation goes ahead; the
                    // stored config is not updated on this path.
                    super._onError(apiException)
                    jumpMain()
                }

            },
            this.lifecycleProvider
        )
    }

    /**
     * 跳转到主页面或登录页面
     */
    private fun jumpMain() {
        if (AccountManager.getInstance().isLogin()) {
            startActivity(MainActivity::class.java)
        } else {
            startActivity(LoginActivity::class.java)
        }
        // Reached from both the success and the error path, so the splash finishes once the config
        // request returns either way.
        finish()
    }
}
