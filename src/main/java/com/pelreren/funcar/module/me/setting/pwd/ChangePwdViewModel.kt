/*
 * Backs a password-change screen. On create it fills the phone field from the signed-in account. A
 * code request sends an SMS to that number, and only after a successful send does it run a
 * countdown that disables the code button. The commit command checks the code and new password
 * locally before calling the change-password API. On success it logs the account out and opens the
 * login screen. Network calls and the countdown pass through lifecycleProvider.
 */
package com.pelreren.funcar.module.me.setting.pwd

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.data.protocol.BaseResp
import com.pelreren.core.ext.showAtCenter
import com.pelreren.funcar.R
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.module.user.login.LoginActivity

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class ChangePwdViewModel(application: Application) :
        BaseToolBarViewModel(application) {

    val phone = ObservableField<String>()
    val code = ObservableField<String>()
    /**
     * Starts as an empty string rather than null because checkCodeParams reads it with !!, so a
     * null here would throw instead of showing the length message.
     */
    val newPwd = ObservableField<String>("")


    val codeText = ObservableField<String>()
    /**
     * Cleared on every countdown tick and set back to true only when the countdown completes.
     */
    val codeEnabled = ObservableField<Boolean>(true)
    val isPwdShow = ObservableBoolean(false)

    private val systemApi by lazy { SystemApi() }

    override fun onCreate() {
        super.onCreate()
        getToolBarData().titleText = getString(R.string.change_pwd)!!
        initData()
    }

    private fun initData() {
        codeText.set(getString(R.string.change_pwd_get_msg_code))
        // Dereferences the account with !!, so this throws if no account is signed in when the
        // screen is created.
        phone.set(AccountManager.getInstance().account!!.mobile)
    }

    val commitClick = BindingCommand<Any>(BindingAction {
        if (checkCodeParams()) {
            resetPassword()
        }
    })

    val getCodeClick = BindingCommand<Any>(BindingAction {
        getCode();
    })

    //从网络获取验证码
    private fun getCode() {
        // The countdown starts only in _onNext, so a failed send leaves the button enabled and its
        // text unchanged.
        systemApi.senCode(phone.get()!!, object : PelrerenRxSubscriberHelper<BaseResp<*>>(context.get()!!, true) {
            override fun _onNext(t: BaseResp<*>) {
                countdown()
                context.get()?.resources?.getString(R.string.reg_code_send_suc)?.showAtCenter()
            }
        }, lifecycleProvider)
    }

    //短信倒计时
    private fun countdown() {
        // intervalRange(0, 61, 0, 1s) emits 0 through 60, the first at once, so the label shows
        // 60, 59, ... down to 0 over about a minute. doOnComplete then restores the reset text and
        // re-enables the button.
        Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .doOnNext {
                    codeEnabled.set(false)
                    codeText.set(String.format(context.get()!!.getString(R.string.reg_second), 60 - it))
                }
                .doOnComplete {
                    codeText.set(context.get()!!.getString(R.string.reg_code_reset))
                    codeEnabled.set(true)
                }
                .subscribe()
    }

    private fun checkCodeParams(): Boolean {
        if (code.get().isNullOrEmpty()) {
            getString(R.string.reg_code_input)?.showAtCenter()
            return false
        } else if (newPwd.get()!!.count() !in 7..30) {
            getString(R.string.reg_password_check)!!.showAtCenter()

            return false
        }
        return true
    }

    private fun resetPassword() {
        UserApi().changePwd(newPwd.get()!!, code.get()!!, object : PelrerenRxSubscriberHelper<BaseResp<*>>(context.get()!!, true) {
            override fun _onNext(t: BaseResp<*>) {
                getString(R.string.reg_change_password_suc)?.showAtCenter()
                // The stored account is cleared before the login screen opens, so the user must
                // sign in again with the new password.
                AccountManager.getInstance().logout()
                startActivity(LoginActivity::class.java)
                finish()
            }
        }, lifecycleProvider)
    }

}
