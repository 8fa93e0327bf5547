/*
 * Binding for the activity_balance layout. It exposes the balance text view, the tab layout and
 * the view pager, and holds the BalanceViewModel. The static inflate and bind methods pass the
 * layout id to ViewDataBinding to create the concrete binding. The overloads without a component
 * use DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.balance.BalanceViewModel;

public abstract class BalanceViewBinding extends ViewDataBinding {
  @Bindable
  protected BalanceViewModel mViewModel;

  /**
   * The concrete binding sets its text from the view model's balance field.
   */
  public final TextView balanceTv;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected BalanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceTv, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceTv = balanceTv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The concrete implementation marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BalanceViewModel viewModel);

  @Nullable
  public BalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<BalanceViewBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view has no parent.
    return ViewDataBinding.<BalanceViewBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_balance.
   */
  public static BalanceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BalanceViewBinding)bind(component, view, R.layout.activity_balance);
  }
}
