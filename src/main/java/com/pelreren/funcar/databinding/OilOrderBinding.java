/*
 * Holds the typed handle for the activity_oil_order layout: a ViewStubProxy named noData, a
 * RecyclerView and a SmartRefreshLayout exposed as final fields, plus a bindable OilOrderViewModel
 * slot. inflate builds the layout and bind wraps an already inflated view. Overloads without a
 * component forward to ones that pass DataBindingUtil's default component. setViewModel is left to
 * a subclass, which stores the value that getViewModel returns.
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
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.oilorder.OilOrderViewModel;

public abstract class OilOrderBinding extends ViewDataBinding {
  /**
   * A ViewStubProxy lets callers inflate the stub's layout only when needed and reach the inflated
   * view afterwards.
   */
  @NonNull
  public final ViewStubProxy noData;

  @NonNull
  public final RecyclerView oilOrder;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @Bindable
  protected OilOrderViewModel mViewModel;

  protected OilOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy noData, RecyclerView oilOrder, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.oilOrder = oilOrder;
    this.smartLayout = smartLayout;
  }

  public abstract void setViewModel(@Nullable OilOrderViewModel viewModel);

  @Nullable
  public OilOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OilOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OilOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<OilOrderBinding>inflateInternal(inflater, R.layout.activity_oil_order, root, attachToRoot, component);
  }

  @NonNull
  public static OilOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OilOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout parameters.
    return ViewDataBinding.<OilOrderBinding>inflateInternal(inflater, R.layout.activity_oil_order, null, false, component);
  }

  public static OilOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OilOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_oil_order layout.
    return (OilOrderBinding)bind(component, view, R.layout.activity_oil_order);
  }
}
