/*
 * Connects an RxJava request to a screen's callbacks. onSubscribe opens a loading dialog when
 * asked, onNext forwards each item to _onNext, and onComplete or onError closes the dialog. On an
 * error, ExceptionEngine first maps the cause, its message is shown as a centred toast, and then a
 * 401 goes to onPermissionError while anything else goes to _onError. Subclasses override the
 * is... switches to change these steps.
 */
package com.pelreren.core.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.pelreren.core.ext.CommonExtKt;
import com.pelreren.core.net.exception.ApiException;
import com.pelreren.core.net.exception.ExceptionEngine;
import com.pelreren.core.rx.BaseSubscriber;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;

/**
 * Subscriber of one request: shows a loading dialog while it runs (when asked), hands the result to
 * _onNext, and turns an error into an ApiException whose message is shown before _onError.
 */
public abstract class RxSubscriberHelper<T> extends BaseSubscriber<T> {
    /**
     * Held weakly, so a pending request does not keep a closed screen alive.
     */
    private final WeakReference<Context> mContext;
    private final boolean mShowLoad;
    private ProgressDialog mLoading;

    public RxSubscriberHelper(Context context, boolean isShowLoad) {
        mContext = new WeakReference<>(context);
        mShowLoad = isShowLoad;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (isShowLoad()) onShowLoad();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException exception = ExceptionEngine.handleException(e);
        if (isShowMessage()) onShowMessage(exception);
        if (isShowLoad()) onDismissLoad();
        // While isCheckPermission is true, a 401 reaches only onPermissionError and never
        // _onError.
        if (exception.getCode() == 401 && isCheckPermission()) {
            onPermissionError(exception);
        } else {
            _onError(exception);
        }
    }

    @Override
    public void onComplete() {
        if (isShowLoad()) onDismissLoad();
    }

    public abstract void _onNext(T t);

    public void _onError(ApiException apiException) {
    }

    public void onShowMessage(ApiException apiException) {
        if (apiException.getMessage() != null) CommonExtKt.showAtCenter(apiException.getMessage());
    }

    public void onPermissionError(ApiException apiException) {
    }

    public boolean isShowMessage() {
        return true;
    }

    public boolean isShowLoad() {
        return mShowLoad;
    }

    public boolean isCheckPermission() {
        return true;
    }

    protected void onShowLoad() {
        Context context = mContext.get();
        // No dialog is shown when the context is gone, is not an Activity, or is finishing;
        // mLoading then stays null and onDismissLoad does nothing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        mLoading = new ProgressDialog(context);
        mLoading.setMessage("加载中...");
        mLoading.setCancelable(false);
        mLoading.show();
    }

    public void onDismissLoad() {
        // Checks the field first because the dialog may never have been shown; nulling it drops
        // the reference to the screen.
        if (mLoading != null && mLoading.isShowing()) mLoading.dismiss();
        mLoading = null;
    }
}
