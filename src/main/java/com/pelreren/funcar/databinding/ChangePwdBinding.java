/*
 * Declares the typed binding for the activity_change_pwd layout. It exposes the
 * password-visibility checkbox, the phone text and the new-password field, and holds the
 * ChangePwdViewModel variable. The static inflate and bind overloads create the concrete binding;
 * the ones without a component use the default DataBindingUtil component.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.setting.pwd.ChangePwdViewModel;

public abstract class ChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbShow;
  @NonNull
  public final TextView userPhone;
  @NonNull
  public final EditText newPwdEdit;
  // variables
  @Bindable
  protected ChangePwdViewModel mViewModel;

  /**
   * The views arrive in the order checkbox, password field, phone text, which is not the order the
   * fields are declared in; subclasses must pass them in this parameter order.
   */
  protected ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatCheckBox cbShow
    , EditText newPwdEdit
    , TextView userPhone
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShow = cbShow;
    this.newPwdEdit = newPwdEdit;
    this.userPhone = userPhone;
  }

  public abstract void setViewModel(@Nullable ChangePwdViewModel ViewModel);

  @Nullable
  public ChangePwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates to the overload that takes a component, passing the default one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates activity_change_pwd under the given parent and returns its binding cast to this
    // type.
    return (ChangePwdBinding)inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ChangePwdBinding)inflateInternal(inflater, R.layout.activity_change_pwd, null, false, bindingComponent);
  }
  @NonNull
  public static ChangePwdBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChangePwdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated, treating it as the activity_change_pwd layout.
    return (ChangePwdBinding)bind(bindingComponent, view, R.layout.activity_change_pwd);
  }
}
