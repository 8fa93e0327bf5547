/*
 * Declares the binding for the withdraw record screen. It holds the refresh layout, the record
 * list and a proxy for the no-data stub, plus the view model, whose setter subclasses implement.
 * Each static inflate and bind method ends in ViewDataBinding with
 * R.layout.activity_with_draw_record. The overloads without a component pass DataBindingUtil's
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
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.balance.withdraw.record.WithDrawRecordViewModel;

/**
 * Binding for R.layout.activity_with_draw_record. noData is a ViewStubProxy, so its view exists
 * only after the stub has been inflated.
 */
public abstract class WithDrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy noData;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView withDrawRecyclerView;

  /**
   * Set by subclasses in setViewModel; getViewModel returns it as it is, which is null until
   * something is set.
   */
  @Bindable
  protected WithDrawRecordViewModel mViewModel;

  /**
   * The view arguments come from slots the subclass has mapped. _localFieldCount is the number of
   * observable fields the subclass tracks, and it goes straight to the base class.
   */
  protected WithDrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy noData, SmartRefreshLayout smartRefresh, RecyclerView withDrawRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.smartRefresh = smartRefresh;
    this.withDrawRecyclerView = withDrawRecyclerView;
  }

  public abstract void setViewModel(@Nullable WithDrawRecordViewModel viewModel);

  @Nullable
  public WithDrawRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WithDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithDrawRecordBinding>inflateInternal(inflater, R.layout.activity_with_draw_record, root, attachToRoot, component);
  }

  @NonNull
  public static WithDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the XML's root layout parameters are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<WithDrawRecordBinding>inflateInternal(inflater, R.layout.activity_with_draw_record, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static WithDrawRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithDrawRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_with_draw_record layout, because the result is
    // cast.
    return (WithDrawRecordBinding)bind(component, view, R.layout.activity_with_draw_record);
  }
}
