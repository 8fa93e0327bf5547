/*
 * Declares the view references and the view model slot for the activity_login layout, with static
 * helpers that inflate that layout or bind an existing view to it. A concrete subclass supplies
 * setViewModel and the binding logic. Callers obtain instances through inflate or bind rather than
 * the protected constructor.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.user.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox cbShow;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final View ivLine;
    @NonNull
    public final View ivLine2;
    @NonNull
    public final RadioButton rbPassword;
    @NonNull
    public final RadioButton rbSms;
    @NonNull
    public final TextView tvAgreeText;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvNoAccount;
    /**
     * Set only through the subclass's setViewModel, so getViewModel returns null until a model has
     * been given.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields
     * the subclass tracks. The ten views are then kept as final fields.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox cbShow, EditText etCode, EditText etPassword, View ivLine, View ivLine2, RadioButton rbPassword, RadioButton rbSms, TextView tvAgreeText, TextView tvGetCode, TextView tvNoAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShow = cbShow;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.ivLine = ivLine;
        this.ivLine2 = ivLine2;
        this.rbPassword = rbPassword;
        this.rbSms = rbSms;
        this.tvAgreeText = tvAgreeText;
        this.tvGetCode = tvGetCode;
        this.tvNoAccount = tvNoAccount;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent and delegates the actual inflation to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_login and casts the result. attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false inflates the layout detached, so the caller must add the
        // root view to a parent itself.
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_login. The layout id tells the library which
        // binding to create for that view.
        return (LoginBinding) bind(component, view, R.layout.activity_login);
    }
}
