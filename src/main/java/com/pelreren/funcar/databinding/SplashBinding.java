/*
 * Declares the base binding for the splash layout, which holds a single SplashViewModel variable
 * and has no mapped views. The inflate overloads inflate activity_splash through ViewDataBinding,
 * using the default binding component when none is passed. The bind overloads wrap a view that is
 * already inflated. A subclass supplies setViewModel.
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
import com.pelreren.funcar.module.splash.SplashViewModel;

/**
 * Base binding for activity_splash. The layout has no views with ids; it only holds the
 * SplashViewModel variable.
 */
public abstract class SplashBinding extends ViewDataBinding {
  /**
   * Stored in the base class so getViewModel can return it.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable field slots the subclass tracks.
   */
  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The slot count is passed straight on to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Callers set the model here or through setVariable with id 7.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view still has to be attached by the caller.
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static SplashBinding bind(@NonNull View view) {
    // Uses the default component, as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_splash layout.
    return (SplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
