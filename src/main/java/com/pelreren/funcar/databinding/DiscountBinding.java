/*
 * Declares the typed binding for the activity_discount layout. It exposes a discount TextView, a
 * TabLayout and a ViewPager as public fields, plus a bindable DiscountViewModel slot. The inflate
 * overloads go through ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * cast the binding found for an existing view. The forms without a component argument use
 * DataBindingUtil's default component. The subclass pushes the model into the views when
 * setViewModel is called.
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
import com.pelreren.funcar.module.me.discount.DiscountViewModel;

public abstract class DiscountBinding extends ViewDataBinding {
  /**
   * These three views carry no binding expressions; the binding only exposes them and never
   * configures them, so the tabs, the pager and the text are set up by whoever holds this binding.
   */
  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Returned unchanged by getViewModel, including null.
   */
  @Bindable
  protected DiscountViewModel mViewModel;

  protected DiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountTv, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountTv = discountTv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable DiscountViewModel viewModel);

  @Nullable
  public DiscountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscountBinding>inflateInternal(inflater, R.layout.activity_discount, root, attachToRoot, component);
  }

  @NonNull
  public static DiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscountBinding>inflateInternal(inflater, R.layout.activity_discount, null, false, component);
  }

  public static DiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_discount.
    return (DiscountBinding)bind(component, view, R.layout.activity_discount);
  }
}
