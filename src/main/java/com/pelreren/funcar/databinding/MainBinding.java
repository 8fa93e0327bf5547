/*
 * Declares the abstract binding for the activity_main layout. It exposes the content FrameLayout
 * and the TabLayout, and holds a bindable MainViewModel that a subclass must provide a setter for.
 * The static inflate and bind factories resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_main. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.main.MainViewModel;

public abstract class MainBinding extends ViewDataBinding {
  public final FrameLayout flContent;

  public final TabLayout tabLayout;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The subclass supplies the views from its mapped bindings array; _localFieldCount is the number
   * of observable slots that subclass uses.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public static MainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout is inflated without being attached.
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static MainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding bind(View view, Object component) {
    // Casts the result of looking up this view's binding against activity_main.
    return (MainBinding)bind(component, view, R.layout.activity_main);
  }
}
