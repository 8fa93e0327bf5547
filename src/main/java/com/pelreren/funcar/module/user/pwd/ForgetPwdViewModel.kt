/*
 * Holds the reset-password form state and runs its two actions: requesting a verification code and
 * submitting the new password. getCodeClick validates the phone and calls SystemApi, while
 * confirmClick validates phone, code and password and calls UserApi. A successful code request
 * starts a countdown that disables the code control and rewrites its label each second. A
 * successful reset shows a toast and finishes the screen, and any validation failure shows one
 * centered message and sends no request.
 */
package com.pelreren.funcar.module.user.pwd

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

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class ForgetPwdViewModel(application: Application) : BaseToolBarViewModel(application) {
    /**
     * Watched by ForgetPwdActivity; true shows the password unmasked.
     */
    val isPwdShow = ObservableBoolean(false)

    val phone = ObservableField<String>()
    val password = ObservableField<String>()
    val code = ObservableField<String>()
    /**
     * countdown clears this and writes the seconds left into codeText, then restores both when it
     * completes.
     */
    val codeEnabled = ObservableBoolean(true)
    val codeText by lazy { ObservableField<String>() }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = getString(R.string.user_reset_password)!!
        codeText.set(getString(com.pelreren.funcar.R.string.user_get_code))
    }

    /**
     * 确定
     */
    val confirmClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            if (checkParams()) {
                resetPassword()
            }
        }
    })

    val getCodeClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            if (checkMobile()) {
                sendCode()
            }
        }
    })

    private fun sendCode() {
        // The !! relies on checkMobile having rejected a null or empty phone; the countdown starts
        // only in _onNext.
        SystemApi().senCode(phone.get()!!, object : PelrerenRxSubscriberHelper<BaseResp<*>>() {
            override fun _onNext(t: BaseResp<*>) {
                countdown()
                getString(R.string.reg_code_send_suc)?.showAtCenter()
            }
        }, getLifecycleProvider())
    }

    private fun resetPassword() {
        UserApi().resetCommit(phone.get()!!, password.get()!!, code.get()!!, object : PelrerenRxSubscriberHelper<BaseResp<*>>(getContext().get()!!, true) {
            override fun _onNext(t: BaseResp<*>) {
                getString(R.string.reg_change_password_suc)?.showAtCenter()
                finish()
            }
        }, getLifecycleProvider())
    }


    private fun checkMobile(): Boolean {
        if (phone.get().isNullOrEmpty()) {
            getString(R.string.user_input_phone)!!.showAtCenter()
            return false
        }
        if (phone.get()!!.length != 11) {
            getString(R.string.user_phone_check)!!.showAtCenter()
            return false
        }
        return true
    }

    /**
     * Checks run in the order phone, code, password and return at the first failure, so only one
     * message appears; for example, code "12345" fails the 6-character rule before the password is
     * read.
     */
    private fun checkParams(): Boolean {
        if (!checkMobile()) {
            return false
        }
        if (code.get().isNullOrEmpty()) {
            getString(R.string.user_input_code)!!.showAtCenter()
            return false
        }
        if (code.get()!!.length != 6) {
            getString(R.string.user_code_check)!!.showAtCenter()
            return false
        }
        if (password.get().isNullOrEmpty()) {
            getString(R.string.reg_input_password)!!.showAtCenter()
            return false
        }
        // Accepts 7 to 30 characters inclusive: lengths 6 and 31 are rejected, while 7 and 30
        // pass.
        if (password.get()!!.length < 7 || password.get()!!.length > 30) {
            getString(R.string.reg_password_check)!!.showAtCenter()
            return false
        }
        return true
    }

    private fun countdown() {
        // Emits 0 through 60, one per second starting at once, so the label reads 60 down to 0 (60
        // - it) before completing; bindToLifecycle stops it with the lifecycle.
        Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindToLifecycle())
                .doOnNext {
                    codeEnabled.set(false)
                    codeText.set(String.format(getContext().get()!!.getString(R.string.reg_second), 60 - it))
                }
                .doOnComplete {
                    codeText.set(getContext().get()!!.getString(R.string.reg_code_reset))
                    codeEnabled.set(true)
                }
                .subscribe()
    }

}
