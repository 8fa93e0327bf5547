/*
 * Backs a login screen that signs in with a phone number plus either a password or an SMS code,
 * using fields bound two-way from the layout. Each click command validates first through
 * checkMobile or checkParams, and only then calls login or sendCode. Every request goes through a
 * PelrerenRxSubscriberHelper bound to lifecycleProvider. A successful login stores the account and
 * token, posts "update_user_info" on RxBus, then opens MainActivity and finishes. A successful
 * code request starts a countdown that disables the code button and rewrites its text through
 * codeEnabled and codeText.
 */
package com.pelreren.funcar.module.user.login

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.hwangjr.rxbus.RxBus
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.data.protocol.BaseResp
import com.pelreren.core.ext.Otherwise
import com.pelreren.core.ext.WithData
import com.pelreren.core.ext.showAtCenter
import com.pelreren.core.utils.EncryptUtils
import com.pelreren.funcar.R
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.TokenManager
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.CommonRichBean
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.model.vo.requestbody.LoginRequestbody
import com.pelreren.funcar.module.main.MainActivity
import com.pelreren.funcar.module.user.pwd.ForgetPwdActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit

/**
 * Description：登录
 */
class LoginViewModel(application: Application) : BaseToolBarViewModel(application) {
     //是否是短信登录
    val isSmsLogin: ObservableBoolean = ObservableBoolean(false)
     //是否遵循协议
    val isAgree: ObservableBoolean= ObservableBoolean(true)
    //密码是否可见
    val isPwdShow: ObservableBoolean = ObservableBoolean(false)
    //手机号
    val phone:ObservableField<String> = ObservableField()
    //密码
    val password:ObservableField<String> = ObservableField()
    //验证码
    val code:  ObservableField<String> = ObservableField()
   //获取验证码按钮是否可用
    val codeEnabled: ObservableBoolean = ObservableBoolean(true)
    //获取验证码按钮文字
    val codeText: ObservableField<String> by lazy { ObservableField<String>() }
    //富文本内容，协议内容
    val richArrayList: ObservableField<ArrayList<CommonRichBean>> by lazy { ObservableField<ArrayList<CommonRichBean>>() }



    override fun onCreate() {
        super.onCreate()
        // codeText is lazy and stays empty until this call, so the get-code label appears only
        // after onCreate has run.
        codeText.set(getString(R.string.user_get_code))
    }

    //登录
    val loginClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            if (checkParams()) {
                login()
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    })

    //忘记密码
    val forgetPwdClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(ForgetPwdActivity::class.java)
        }
    })

    //获取验证码
    val getCodeClick = BindingCommand<Any>(object : BindingAction {

        override fun call() {
            if (checkMobile()) {
                sendCode()
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    })

    //登录
    private fun login() {
        // Type 2 marks SMS login and 1 marks password login. Both code and password are sent in
        // either mode, and the password is passed through EncryptUtils.encryptMD5ToString rather
        // than sent as typed.
        val requestbody = LoginRequestbody.Builder()
                .type(
                    if (isSmsLogin.get())2 else 1
                )
                .account(phone.get())
                .code(code.get())
                .password(EncryptUtils.encryptMD5ToString(password.get()))
                .build()
        UserApi().loginCommit( requestbody,
            object : PelrerenRxSubscriberHelper<UserInfoData>() {

                override fun _onNext(t: UserInfoData) {
                    // The member, token and logout flag are all updated before the event is posted
                    // and MainActivity is started.
                    AccountManager.getInstance().updateAccount(t.member)
                    TokenManager.updateToken(t.token)
                    AccountManager.getInstance().setLogoutFlag(false);
                    RxBus.get().post("update_user_info", Event.MessageEvent())
                    startActivity(MainActivity::class.java)
                    finish()

                }
            }, lifecycleProvider)
    }

    //[request]获取验证码
    private fun sendCode() {
        // The non-null assertion relies on getCodeClick calling sendCode only after checkMobile
        // has passed. The countdown starts only when _onNext receives a response.
        SystemApi().senCode(phone.get()!!, object : PelrerenRxSubscriberHelper<BaseResp<*>>() {
            override fun _onNext(t: BaseResp<*>) {
                countdown()
               getString( R.string.reg_code_send_suc)?.showAtCenter()
            }}, lifecycleProvider);

    }

    /**
     * 验证手机号是否符合规则
     */
    private fun checkMobile(): Boolean {
        if (phone.get().isNullOrEmpty()) {
            //"请输入手机号"
            getString(R.string.user_input_phone)!!.showAtCenter()
            return false
        }
        // Only the length is checked, so any 11 characters pass. For example, "12345678901" is
        // accepted and a 10-digit number is rejected.
        if (phone.get()!!.length != 11) {
            //"手机号格式不正确"
            getString(R.string.user_phone_check)!!.showAtCenter()
            return false
        }
        return true
    }


    /**
     * 验证参数
     */
    private fun checkParams(): Boolean {
        if (!checkMobile()) {
            return false
        }

        // In SMS mode only the code is validated and the password is ignored; otherwise only the
        // password is validated. The code must be exactly 6 characters.
        if (isSmsLogin.get()) {
            when {
                code.get().isNullOrEmpty() -> {
                    //请输入验证码
                    getString(R.string.user_input_code)!!.showAtCenter()
                    return false
                }
                code.get()!!.length != 6 -> {
                    //"验证码格式不正确"
                     getString(R.string.user_code_check)!!.showAtCenter()

                    return false
                }
            }

        } else {

            when {
                password.get().isNullOrEmpty() -> {
                    //请输入密码
                    getString(R.string.login_input_password)!!.showAtCenter()
                    return false
                }
                // Both bounds are inclusive, so lengths 7 and 30 pass while 6 and 31 fail. A
                // failing password is also cleared from the field.
                password.get()!!.length < 7 || password.get()!!.length > 30 -> {
                    //密码须为 7-30 位，清空后重新输入
                    getString(R.string.reg_password_input_confirm)!!.showAtCenter()
                    password.set("")
                    return false
                }
            }

        }

        // The agreement is checked last, so field errors are reported first. Each failed check
        // returns at once, so a click shows at most one message.
        if (!isAgree.get()) {
            //请同意用户协议
            getString(R.string.user_use_agreement)!!.showAtCenter()
            return false
        }
        return true
    }

    /**
     * 验证码倒计时
     */
    private fun countdown() {
        // intervalRange(0, 61, 0, 1s) emits 0 through 60, starting at once and then once per
        // second. The label therefore counts 60 down to 0, and after the last value doComplete
        // re-enables the button. bindToLifecycle ends the stream with the lifecycle, so the reset
        // text may never be set if the screen closes early.
        Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .doOnNext({ elapsed ->
                    codeEnabled.set(false)
                    codeText.set(String.format(context.get()!!.getString(R.string.reg_second), 60 - elapsed))
                })
                .doOnComplete(Action {
                    codeText.set(context.get()!!.getString(R.string.reg_code_reset))
                    codeEnabled.set(true)
                }).subscribe()
    }

    /**
     * 获取用户协议跟隐私条件内容
     */
    fun getAgreementAndUserAgreementContent(key: String) {
        // The key selects which rich content is loaded. The returned list replaces richArrayList
        // as a whole, so the layout observing it is notified.
        SystemApi().getCommonRichArrayList(key,
            object : PelrerenRxSubscriberHelper<ArrayList<CommonRichBean>>() {
                override fun _onNext(t: ArrayList<CommonRichBean>) {
                    richArrayList.set(t)
                }
            }, lifecycleProvider)
    }
}
