/*
 * Abstract binding for the forgot-password layout. It holds the show-password check box, the code
 * and password inputs, two plain Views and the get-code TextView as final fields, plus the
 * bindable ForgetPwdViewModel. Every static inflate and bind factory maps to activity_forget_pwd.
 * The forms without a component argument delegate with DataBindingUtil's default component, and
 * the deprecated forms take one explicitly. setViewModel is left to a subclass.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;

public abstract class ForgetPwdBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbShow;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final View ivLine;
    @NonNull
    public final View ivLine2;
    @NonNull
    public final android.widget.TextView tvGetCode;
    /**
     * _localFieldCount sizes the observable-field registration slots a subclass may use; the views
     * arrive already cast from the inflated tree.
     */
    protected ForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox cbShow, android.widget.EditText etCode, android.widget.EditText etPassword
        , View ivLine, View ivLine2, android.widget.TextView tvGetCode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShow = cbShow;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.ivLine = ivLine;
        this.ivLine2 = ivLine2;
        this.tvGetCode = tvGetCode;
    }
    //variables
    @Bindable
    protected com.pelreren.funcar.module.user.pwd.ForgetPwdViewModel mViewModel;

    /**
     * Implemented by a subclass, which decides whether assigning the view model sets dirty bits
     * and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.pelreren.funcar.module.user.pwd.ForgetPwdViewModel viewModel);
    @Nullable
    public com.pelreren.funcar.module.user.pwd.ForgetPwdViewModel getViewModel() {
        // Null until a view model has been assigned.
        return mViewModel;
    }

    @NonNull
    public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_forget_pwd into root, attaching it only if
        // attachToRoot is true, and returns its binding; the cast assumes that layout maps to this
        // type.
        return (ForgetPwdBinding)inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
    }
    @NonNull
    public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no parent layout params are applied and the view is left unattached.
        return (ForgetPwdBinding)inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
    }
    public static ForgetPwdBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_forget_pwd instead of inflating a new one.
        return (ForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
    }
}
