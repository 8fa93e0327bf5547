/*
 * Declares the typed binding for the fragment_discount layout. It exposes a RecyclerView, a
 * SmartRefreshLayout and a ViewStubProxy for an empty-state view, plus a bindable
 * DiscountChildViewModel slot. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, while the bind overloads cast the binding found for a view already inflated from
 * it. The overloads without a component argument pass DataBindingUtil's default component. A
 * subclass supplies setViewModel, which carries the model into the views.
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
import com.pelreren.funcar.module.me.discount.DiscountChildViewModel;

public abstract class DiscountChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView discountRecyclerView;

  /**
   * A ViewStubProxy wraps a ViewStub, so the empty-state view exists only after the stub is
   * inflated; read its view or binding through the proxy rather than expecting it at construction.
   */
  @NonNull
  public final ViewStubProxy noData;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Holds the last value given to setViewModel; getViewModel returns it as is, null included.
   */
  @Bindable
  protected DiscountChildViewModel mViewModel;

  protected DiscountChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView discountRecyclerView, ViewStubProxy noData, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountRecyclerView = discountRecyclerView;
    this.noData = noData;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setViewModel(@Nullable DiscountChildViewModel viewModel);

  @Nullable
  public DiscountChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DiscountChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is returned unattached, and root only supplies the
    // layout parameters.
    return ViewDataBinding.<DiscountChildBinding>inflateInternal(inflater, R.layout.fragment_discount, root, attachToRoot, component);
  }

  @NonNull
  public static DiscountChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscountChildBinding>inflateInternal(inflater, R.layout.fragment_discount, null, false, component);
  }

  public static DiscountChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_discount.
    return (DiscountChildBinding)bind(component, view, R.layout.fragment_discount);
  }
}
