/*
 * Holds typed references to the views of the activity_register layout and to the RegisterViewModel
 * bound to them. Those views are two EditText fields, a checkbox, two plain views and two text
 * views. The static inflate methods inflate that layout, and the bind methods wrap a view that was
 * already inflated; a subclass supplies setViewModel and the binding logic. The fields are set
 * once in the constructor.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.user.reg.RegisterViewModel;

public abstract class RegisterBinding extends ViewDataBinding {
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
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Arguments arrive in the order the subclass passes them. The two EditText, two View and two
   * TextView parameters share types, so swapped arguments would compile yet bind the wrong views.
   */
  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbShow, EditText etCode, EditText etPassword, View ivLine, View ivLine2,
      TextView tvAgreeText, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShow = cbShow;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.ivLine = ivLine;
    this.ivLine2 = ivLine2;
    this.tvAgreeText = tvAgreeText;
    this.tvGetCode = tvGetCode;
  }

  public abstract void setViewModel(RegisterViewModel viewModel);

  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters for the inflated root view.
   */
  public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These overloads take an explicit binding component instead of the default one that
   * DataBindingUtil returns.
   */
  @Deprecated
  public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  public static RegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * The view must come from activity_register, whose id is passed to the library's bind to choose
   * this binding.
   */
  public static RegisterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterBinding bind(View view, Object component) {
    return (RegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
