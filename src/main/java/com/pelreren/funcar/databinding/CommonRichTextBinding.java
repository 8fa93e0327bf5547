/*
 * Declares the typed binding for the activity_service_agrement layout, holding a
 * CommonRichTextViewModel variable and exposing no views. The static inflate and bind overloads
 * produce the concrete binding; those without a component argument delegate with DataBindingUtil's
 * default component.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.common.agreement.CommonRichTextViewModel;

public abstract class CommonRichTextBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CommonRichTextViewModel mViewModel;

  /**
   * Only the root is passed up; the layout exposes no named views through this type.
   */
  protected CommonRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CommonRichTextViewModel ViewModel);

  @Nullable
  public CommonRichTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Passes the default component to the deprecated overload.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CommonRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates activity_service_agrement into the given parent and casts the result to this type.
    return (CommonRichTextBinding)inflateInternal(inflater, R.layout.activity_service_agrement, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CommonRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CommonRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return (CommonRichTextBinding)inflateInternal(inflater, R.layout.activity_service_agrement, null, false, bindingComponent);
  }
  @NonNull
  public static CommonRichTextBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CommonRichTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated as the activity_service_agrement layout.
    return (CommonRichTextBinding)bind(bindingComponent, view, R.layout.activity_service_agrement);
  }
}
