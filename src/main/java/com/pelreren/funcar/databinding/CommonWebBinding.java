/*
 * Declares the typed binding for the activity_common_web layout. It holds a public root
 * LinearLayout and a bindable CommonWebViewModel slot whose setter a subclass must supply. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, while the bind
 * overloads attach to a view that is already inflated. The forms without a component argument pass
 * DataBindingUtil's default component. Callers get an instance here and then call setViewModel, so
 * the concrete subclass can push the model into its views.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.common.web.CommonWebViewModel;

public abstract class CommonWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds whatever was last passed to setViewModel; getViewModel returns it as is, null included.
   */
  @Bindable
  protected CommonWebViewModel mViewModel;

  protected CommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public abstract void setViewModel(@Nullable CommonWebViewModel viewModel);

  @Nullable
  public CommonWebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only used for the layout parameters of the new view tree.
    return ViewDataBinding.<CommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, component);
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, null, false, component);
  }

  public static CommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from activity_common_web; the cast assumes the view really
    // came from that layout.
    return (CommonWebBinding)bind(component, view, R.layout.activity_common_web);
  }
}
