/*
 * Declares, for the gas station detail layout, typed fields that a concrete subclass supplies
 * through the constructor, a bindable view-model slot, and the abstract setViewModel that subclass
 * implements. The static inflate overloads without a component delegate to the ones taking a
 * component, passing DataBindingUtil's default component. inflateInternal then creates the binding
 * for R.layout.activity_gas_info, and bind attaches one to a view that is already inflated.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.refuel.gas.GasInfoViewModel;

/**
 * Binding for R.layout.activity_gas_info, the gas station detail. toolbar is the included
 * layout_toolbar binding; the other fields are the views with ids.
 */
public abstract class GasInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gasImg;

  @NonNull
  public final TextView hahah;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Unlike the other fields this is a binding rather than a view. GasInfoBindingImpl sets its
   * toolBar variable to this screen's view model whenever the model is replaced or everything is
   * rebound.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFuncarPrice;

  @NonNull
  public final TextView tvGasPrice;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the model given to setViewModel; getViewModel returns it, and it stays null until that
   * call.
   */
  @Bindable
  protected GasInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected GasInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gasImg, TextView hahah, LinearLayout llPrice, TabLayout tabLayout,
      LayoutToolbarBinding toolbar, TextView tvAddress, TextView tvDiscount,
      TextView tvFuncarPrice, TextView tvGasPrice, TextView tvLocation, TextView tvName,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gasImg = gasImg;
    this.hahah = hahah;
    this.llPrice = llPrice;
    this.tabLayout = tabLayout;
    // The field is set here before GasInfoBindingImpl calls setContainedBinding on it, and that
    // call needs the field to be set.
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDiscount = tvDiscount;
    this.tvFuncarPrice = tvFuncarPrice;
    this.tvGasPrice = tvGasPrice;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable GasInfoViewModel viewModel);

  @Nullable
  public GasInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_gas_info and returns the generated binding, so the caller gets the views
    // already mapped to these fields.
    return ViewDataBinding.<GasInfoBinding>inflateInternal(inflater, R.layout.activity_gas_info, root, attachToRoot, component);
  }

  @NonNull
  public static GasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root stays detached, and the caller adds it to a
    // container.
    return ViewDataBinding.<GasInfoBinding>inflateInternal(inflater, R.layout.activity_gas_info, null, false, component);
  }

  public static GasInfoBinding bind(@NonNull View view) {
    // Uses the default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GasInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_gas_info layout, because the result is
    // cast.
    return (GasInfoBinding)bind(component, view, R.layout.activity_gas_info);
  }
}
