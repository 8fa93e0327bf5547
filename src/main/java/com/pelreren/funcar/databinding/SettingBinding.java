/*
 * Declares the binding type for the activity_setting layout. It exposes the nickName, phone and
 * userAvatar views and holds a bindable SettingViewModel whose setter a concrete subclass must
 * implement. The static factories either inflate that layout or bind a view that is already
 * inflated.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.setting.SettingViewModel;

public abstract class SettingBinding extends ViewDataBinding {
    public final TextView nickName;
    public final TextView phone;
    public final ImageView userAvatar;
    @Bindable
    protected SettingViewModel mViewModel;

    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nickName, TextView phone, ImageView userAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickName = nickName;
        this.phone = phone;
        this.userAvatar = userAvatar;
    }

    public SettingViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(SettingViewModel settingViewModel);

    /**
     * Uses the default binding component; inflateInternal inflates activity_setting and attaches
     * it to root only when attachToRoot is true.
     */
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBinding inflate(LayoutInflater inflater, Object component) {
        return (SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_setting, using the default component.
     */
    public static SettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBinding bind(View view, Object component) {
        return (SettingBinding) bind(component, view, R.layout.activity_setting);
    }
}
