/*
 * Base RxJava subscriber for API calls that turns any failure into an ApiException and routes it.
 * onError first logs the raw error and, for HTTP failures, reports it to Crash. It then shows the
 * message and hides the loading view when those are enabled. Finally it dispatches by result code:
 * token expiry goes to onPermissionError, forced upgrade to onUpgradeError, anything else to
 * _onError.
 */
package com.pelreren.funcar.component.net

import android.content.Context
import android.content.Intent

import com.pelreren.core.log.DLog
import com.pelreren.core.net.RxSubscriberHelper
import com.pelreren.core.net.exception.ApiException
import com.pelreren.core.net.exception.ExceptionEngine
import com.pelreren.core.utils.ThrowableUtil
import com.pelreren.funcar.PelrerenApplication
import com.pelreren.funcar.component.crash.Crash
import com.pelreren.funcar.component.crash.PelrerenError
import com.pelreren.funcar.component.data.ResultCode
import com.pelreren.funcar.component.net.interceptor.PelrerenHttpLoggingInterceptor
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.module.user.login.LoginActivity

import io.reactivex.exceptions.CompositeException

import java.io.IOException

import retrofit2.HttpException

abstract class PelrerenRxSubscriberHelper<T> : RxSubscriberHelper<T>{
    /**
     * @param context           activity
     * @param isShowLoad        是否显示加载
     */
    constructor(context: Context? = null, isShowLoad: Boolean = false)
            : super(context, isShowLoad)

    /**
     * 请求失败
     *
     * @param e     异常原因
     */
    override fun onError(e: Throwable) {
        // Runs before the mapping so the original Throwable, not the converted ApiException, is
        // what gets logged and reported.
        autoThrowable(e)
        val exception = ExceptionEngine.handleException(e)

        if (isShowMessage()) onShowMessage(exception)
        if (isShowLoad()) onDismissLoad()

        // On token expiry _onError is not called; if isCheckPermission is false the error ends
        // here with no further callback.
        if (exception.code == ResultCode.SUCCESS_CODE_ERROR_TOKEN) {
            if (isCheckPermission()) onPermissionError(exception)
        } else if (exception.code == ResultCode.SUCCESS_CODE_UPGRADE_FOUCE) {
            onUpgradeError(exception)
        } else {
            _onError(exception)
        }
    }

    private fun log(vararg msg: String) {
        DLog.e(*msg)
    }

    /**
     * 请求失败，登录过期
     *
     * @param   apiException        异常
     */
    override fun onPermissionError(apiException: ApiException) {
        AccountManager.getInstance().logout()

        val intent = Intent(PelrerenApplication.context, LoginActivity::class.java)
        // Needed because the application context is not an Activity, and Android requires a new
        // task to start an activity from outside one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        PelrerenApplication.context.startActivity(intent)
    }

    /**
     * 需要升级
     *
     * @param   apiException        异常
     */
    private fun onUpgradeError(apiException: ApiException) {
    }

    private fun autoThrowable(throwable: Throwable) {
        // RxJava bundles errors from several sources into a CompositeException; each inner error
        // is parsed separately.
        if (throwable is CompositeException) {
            throwable.exceptions?.forEach {
                parseThrowable(it)
            }
        } else {
            parseThrowable(throwable)
        }
    }

    private fun parseThrowable(throwable: Throwable) {
        if (throwable is HttpException) {
            try {
                val requestUrl = throwable.response().raw().request().url().url().toString()
                PelrerenHttpLoggingInterceptor.FILTER_URLS.forEach {
                    // This return leaves parseThrowable, not just the lambda, because forEach is
                    // inline, so requests matching a filtered URL fragment are neither logged nor
                    // reported.
                    if (requestUrl.contains(it)) return
                }

                val logs = PelrerenHttpLoggingInterceptor.getHttpLog(
                        throwable.response().raw().request(),
                        throwable.response().raw(), 0)
                log(*logs)
                Crash.postCatchedException(PelrerenError.create(
                        "url",
                        throwable.response().raw().request().url().toString(),
                        throwable,*logs))
            } catch (e: IOException) {
                DLog.e(ThrowableUtil.getMessage(e))
            }
        } else {
            DLog.e("", ThrowableUtil.getFullStackTrace(throwable))
        }
    }

}
