/*
 * Binding for the fragment_balance layout. It holds the refresh container, the recycler view, a
 * stub for the empty-state view, and the BalanceChildViewModel set on it. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which creates the concrete subclass. The
 * overloads without a component use DataBindingUtil's default component.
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
import com.pelreren.funcar.module.me.balance.BalanceChildViewModel;

public abstract class BalanceChildViewBinding extends ViewDataBinding {
  @Bindable
  protected BalanceChildViewModel mViewModel;

  public final RecyclerView balanceRecyclerView;

  /**
   * The empty-state view is a ViewStubProxy, so it becomes a real view only after the stub is
   * inflated.
   */
  public final ViewStubProxy noData;

  public final SmartRefreshLayout smartRefresh;

  protected BalanceChildViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView balanceRecyclerView, ViewStubProxy noData,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceRecyclerView = balanceRecyclerView;
    this.noData = noData;
    this.smartRefresh = smartRefresh;
  }

  /**
   * The concrete binding decides whether setting the model marks anything dirty or schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable BalanceChildViewModel viewModel);

  @Nullable
  public BalanceChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BalanceChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BalanceChildViewBinding>inflateInternal(inflater, R.layout.fragment_balance, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BalanceChildViewBinding>inflateInternal(inflater, R.layout.fragment_balance, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_balance.
   */
  public static BalanceChildViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceChildViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BalanceChildViewBinding)bind(component, view, R.layout.fragment_balance);
  }
}
