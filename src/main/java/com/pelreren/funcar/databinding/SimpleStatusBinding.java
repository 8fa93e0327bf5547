/*
 * Declares the fields and factories for the simple status page binding: the title, content and
 * button text views and a SimpleStatusViewModel variable, with the binding logic left to a
 * subclass. The inflate overloads inflate activity_with_draw_success through ViewDataBinding with
 * the default component unless one is given, and the bind overloads wrap an existing view of that
 * layout.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.common.statues.SimpleStatusViewModel;

/**
 * Binding for R.layout.activity_with_draw_success, the simple status page. The three texts are
 * set by the activity; the button is bound to the view model's finishAction.
 */
public abstract class SimpleStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final TextView statusContentTv;

  @NonNull
  public final TextView statusTitleTv;

  /**
   * Stored here so getViewModel can return it. The subclass's setViewModel writes it and schedules
   * a rebind.
   */
  @Bindable
  protected SimpleStatusViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected SimpleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonTv, TextView statusContentTv, TextView statusTitleTv) {
    // The subclass's slot count goes to ViewDataBinding, and the three views come from the mapped
    // bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTv = buttonTv;
    this.statusContentTv = statusContentTv;
    this.statusTitleTv = statusTitleTv;
  }

  /**
   * Callers set the model here or through setVariable with id 7.
   */
  public abstract void setViewModel(@Nullable SimpleStatusViewModel viewModel);

  @Nullable
  public SimpleStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SimpleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide where the inflated view goes and whether it is attached.
    return ViewDataBinding.<SimpleStatusBinding>inflateInternal(inflater, R.layout.activity_with_draw_success, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<SimpleStatusBinding>inflateInternal(inflater, R.layout.activity_with_draw_success, null, false, component);
  }

  public static SimpleStatusBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_with_draw_success layout, because the
    // result is cast.
    return (SimpleStatusBinding)bind(component, view, R.layout.activity_with_draw_success);
  }
}
