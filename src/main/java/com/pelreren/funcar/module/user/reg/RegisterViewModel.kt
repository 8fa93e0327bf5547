/*
 * Drives a phone-number registration screen. Data-bound fields hold the phone, SMS code, password
 * and invite code, and binding commands start the code request, the submission and closing. The
 * code request checks the number locally, then chains an availability check and the SMS send, so
 * the send starts only after the check completes; when both complete, a 60-second countdown locks
 * the button. Submission checks every field again, hashes the password with MD5 and, on success,
 * stores the returned member and token, posts an update event and opens the main screen.
 */
package com.pelreren.funcar.module.user.reg

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.hwangjr.rxbus.RxBus
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.data.protocol.BaseResp
import com.pelreren.core.ext.showAtCenter
import com.pelreren.core.net.exception.ApiException
import com.pelreren.core.utils.EncryptUtils
import com.pelreren.funcar.R
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.TokenManager
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.local.sp.CommonSharedPreferences
import com.pelreren.funcar.model.vo.bean.CommonRichBean
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.model.vo.requestbody.RegisterRequestBody
import com.pelreren.funcar.module.main.MainActivity

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class RegisterViewModel(application: Application) : BaseToolBarViewModel(application) {


    val isAgree = ObservableBoolean(false)

    /**
     * Set in onCreate from the stored config's isCodeMust flag; when true, checkParams rejects an
     * empty invite code.
     */
    val isInviteCodeOption by lazy { ObservableBoolean() }

    val isPwdShow = ObservableBoolean(false)

    val phone = ObservableField<String>()
    val password = ObservableField<String>()
    val code = ObservableField<String>()
    /**
     * Cleared on every countdown tick and set again only when the countdown completes.
     */
    val codeEnabled = ObservableBoolean(true)

    val codeText by lazy { ObservableField<String>() }

    /**
     * Filled by getAgreementAndUserAgreementContent with the list fetched for a given key.
     */
    val richArrayList by lazy { ObservableField<ArrayList<CommonRichBean>>() }

    val inviteCode = ObservableField<String>()


    private val userApi by lazy { UserApi() }

    private val systemApi by lazy { SystemApi() }


    /**
     * 注册提交
     */
    val registerClick = BindingCommand<Any>(BindingAction { goRegister() })

    /**
     * 获取验证码
     */
    val getCodeClick = BindingCommand<Any>(
        BindingAction {
            if (!checkMobile()) return@BindingAction

            // concat subscribes to getCode only after checkPhone completes, so an error from the
            // availability check stops the chain before any SMS is sent, and onComplete is not
            // reached. Neither source emits items, which is why _onNext is empty.
            Observable.concat(checkPhone(), getCode())
                .subscribe(object : PelrerenRxSubscriberHelper<Any>(getContext().get()!!, true) {
                    override fun _onNext(t: Any) {
                    }

                    override fun onShowMessage(apiException: ApiException) {
                    }

                    // Reached only when both the availability check and the send completed, so the
                    // countdown and the success toast follow a sent code.
                    override fun onComplete() {
                        super.onComplete()
                        countdown()
                        getString(R.string.reg_code_send_suc)?.showAtCenter()
                    }
                })
        }
    )

    /**
     * 关闭
     */
    val closeClick = BindingCommand<Any>(
        BindingAction {
            finish()
        }
    )

    override fun onCreate() {
        super.onCreate()
        // The initial label for the code button; the countdown later overwrites it with seconds
        // and then a reset text.
        codeText.set(getString(R.string.user_get_code))

        /**
         * 是否需要邀请码
         */
        isInviteCodeOption.set(CommonSharedPreferences.instance.getConfigData()!!.setting.core.isCodeMust)
    }

    /**
     * 判断手机号是否可用
     */
    internal fun checkPhone() =
        Observable.create(ObservableOnSubscribe<Any> { emitter ->
            userApi.userIsUsable(
                phone.get()!!,
                object :
                    PelrerenRxSubscriberHelper<BaseResp<*>>() {
                    // Any successful response counts as usable: the emitter completes without
                    // emitting, which lets concat move on to getCode.
                    override fun _onNext(t: BaseResp<*>) {
                        emitter.onComplete()
                    }

                    // Runs the helper's base error handling, then passes the error on so the
                    // concat chain terminates.
                    override fun _onError(apiException: ApiException) {
                        super._onError(apiException)
                        emitter.onError(apiException)
                    }
                },lifecycleProvider)
        })



    /**
     * 获取验证码
     */
    internal fun getCode() =
        Observable.create(ObservableOnSubscribe<Any> { emitter ->
            systemApi.senCode(
                phone.get()!!,
                object :
                    PelrerenRxSubscriberHelper<BaseResp<*>>() {
                    override fun _onNext(t: BaseResp<*>) {
                        emitter.onComplete()

                    }

                    // Passes the error on without calling the base _onError, unlike checkPhone.
                    override fun _onError(apiException: ApiException) {
                        emitter.onError(apiException)
                    }
                },lifecycleProvider)
        })


    /**
     * 注册
     */
    private fun goRegister() {
        if (!checkParams()) return
        // checkParams has already ensured the phone, code and password are non-empty. The password
        // is sent as its MD5 hex string, not as typed.
        val requestBody = RegisterRequestBody.Builder().account(phone.get())
                .code(code.get())
                .inviteCode(inviteCode.get())
                .password(EncryptUtils.encryptMD5ToString(password.get()))
                .build()

        userApi.registerCommit(requestBody, object :
            PelrerenRxSubscriberHelper<UserInfoData>(getContext().get()!!, true) {
            // Stores the member and token and clears the logout flag before posting
            // "update_user_info", so listeners of the event read the new account; then it opens
            // MainActivity and closes this screen.
            override fun _onNext(t: UserInfoData) {
                AccountManager.instance.updateAccount(t.member)
                TokenManager.updateToken(t.token)
                AccountManager.instance.setLogoutFlag(false)
                RxBus.get().post("update_user_info", Event.MessageEvent())
                startActivity(MainActivity::class.java)
                finish()
            }
        },lifecycleProvider)

    }


    /**
     * 校验手机号
     */
    private fun checkMobile(): Boolean {
        // Null and empty input both fail this check.
        if (this.phone.get().isNullOrEmpty()) {
            getString(R.string.user_input_phone)!!.showAtCenter()
            return false
        }
        // Only the length is checked: a 10-character entry is rejected, and any 11 characters
        // pass, digits or not.
        if (phone.get()!!.length != 11) {
            getString(R.string.user_phone_check)!!.showAtCenter()
            return false
        }
        return true
    }




    /**
     * 判断输入参数
     */
    private fun checkParams(): Boolean {
        if (!checkMobile()) return false

        if (this.code.get().isNullOrEmpty()) {
            getString(R.string.user_input_code)!!.showAtCenter()
            return false
        }
        // The code must be exactly 6 characters; "12345" fails, "123456" passes.
        if (code.get()!!.length != 6) {
            getString(R.string.user_code_check)!!.showAtCenter()
            return false
        }


        if (this.password.get().isNullOrEmpty()) {
            getString(R.string.reg_input_password)!!.showAtCenter()
            return false
        }
        // The range is inclusive: 6 characters fail, while 7 and 30 pass.
        if (password.get()!!.length !in 7..30) {
            getString(R.string.reg_password_check)!!.showAtCenter()
            return false
        }


        // The invite code is optional unless the config flag loaded in onCreate requires it.
        if (this.isInviteCodeOption.get()) {
            if (this.inviteCode.get().isNullOrEmpty()) {
                getString(R.string.reg_input_invite_code)?.showAtCenter()
                return false
            }
        }

        // Agreement is checked last, so field errors are shown before the agreement prompt.
        if (!isAgree.get()) {
            getString(R.string.user_use_agreement)!!.showAtCenter()
            return false
        }
        return true
    }

    /**
     * 验证码倒计时
     */
    internal fun countdown() {
        // intervalRange(0, 61, 0, 1 s) emits 0 to 60, the first at once and then one per second,
        // so the label counts 60 down to 0 over about 60 seconds. bindToLifecycle ends the timer
        // with the screen's lifecycle.
        Flowable.intervalRange(
            0,
            (60 + 1).toLong(),
            0,
            1,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .doOnNext {
                codeEnabled.set(false)
                codeText.set(
                    String.format(
                        getContext().get()!!.getString(R.string.reg_second),
                        60 - it
                    )
                )
            }
            .doOnComplete {
                codeText.set(getContext().get()!!.getString(R.string.reg_code_reset))

                codeEnabled.set(true)
            }
            .subscribe()
    }


    /**
     * 获取协议和使用条款内容
     * @param key String
     */
    fun getAgreementAndUserAgreementContent(key: String) {
        // Creates its own SystemApi rather than using systemApi. Each successful result replaces
        // the current list, and errors fall to the helper's default handling.
        SystemApi().getCommonRichArrayList(key, object :
            PelrerenRxSubscriberHelper<ArrayList<CommonRichBean>>() {
            override fun _onNext(t: ArrayList<CommonRichBean>) {
                richArrayList.set(t)

            }
        },lifecycleProvider)
    }


}
