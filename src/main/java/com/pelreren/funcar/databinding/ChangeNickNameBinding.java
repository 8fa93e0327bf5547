/*
 * Binding for the activity_change_nick_name layout. It exposes the nickname EditText and an
 * input-length TextView, and holds the ChangeNickNameViewModel. The static factories pass the
 * layout id to ViewDataBinding to inflate or bind the concrete binding. They use DataBindingUtil's
 * default component unless one is passed in.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.setting.nick.ChangeNickNameViewModel;

public abstract class ChangeNickNameBinding extends ViewDataBinding {
  @Bindable
  protected ChangeNickNameViewModel mViewModel;

  public final TextView inputLength;

  public final EditText nickNameEdit;

  protected ChangeNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputLength, EditText nickNameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLength = inputLength;
    this.nickNameEdit = nickNameEdit;
  }

  /**
   * The concrete binding decides whether setting the model marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ChangeNickNameViewModel viewModel);

  @Nullable
  public ChangeNickNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is not null and attachToRoot is false, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<ChangeNickNameBinding>inflateInternal(inflater, R.layout.activity_change_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attach, so the returned root view has no parent.
    return ViewDataBinding.<ChangeNickNameBinding>inflateInternal(inflater, R.layout.activity_change_nick_name, null, false, component);
  }

  public static ChangeNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_change_nick_name.
    return (ChangeNickNameBinding)bind(component, view, R.layout.activity_change_nick_name);
  }
}
