package com.pelreren.core.ext

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.pelreren.core.PelrerenCore
import com.pelreren.core.data.protocol.BaseResp
import com.pelreren.core.net.exception.ApiException
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Unwraps the payload of a successful answer; any other result code becomes an ApiException.
 */
fun <T> Observable<BaseResp<T>>.convert(): Observable<T> = flatMap { resp ->
    when {
        !resp.isSuccess -> Observable.error(ApiException(resp.code, resp.message))
        resp.data == null -> Observable.error(ApiException(resp.code, "数据为空"))
        else -> Observable.just(resp.data)
    }
}

/**
 * Keeps the whole answer of a successful request; any other result code becomes an ApiException.
 * The api interfaces declare these answers BaseResp<Any> (Retrofit refuses a wildcard return type);
 * callers take them as BaseResp<*>.
 */
fun <R : BaseResp<*>> Observable<R>.handleResult(): Observable<BaseResp<*>> = flatMap { resp ->
    if (resp.isSuccess) Observable.just<BaseResp<*>>(resp) else Observable.error(ApiException(resp.code, resp.message))
}

/**
 * Runs the request off the main thread, delivers on it, and stops with the lifecycle.
 */
fun <T> Observable<T>.execute(subscriber: Observer<T>, lifecycleProvider: LifecycleProvider<*>) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(lifecycleProvider.bindToLifecycle<T>())
        .subscribe(subscriber)
}

fun showAtCenter(message: String) {
    val toast = Toast.makeText(PelrerenCore.getContext(), message, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

@JvmName("showStringAtCenter")
fun String.showAtCenter() = showAtCenter(this)

fun show(message: String) {
    Toast.makeText(PelrerenCore.getContext(), message, Toast.LENGTH_SHORT).show()
}

fun View.onClick(block: () -> Unit) = setOnClickListener { block() }

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setViewVisible")
fun View.setVisible(visible: Boolean) = setVisible(this, visible)

fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("intDp2px")
fun Int.dp2px(): Int = dp2px(this)

sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()

class WithData<T>(val data: T) : BooleanExt<T>()

inline fun <T> Boolean.isTrue(block: () -> T): BooleanExt<T> = if (this) WithData(block()) else Otherwise
