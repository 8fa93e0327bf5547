/*
 * Declares the typed view fields and the view-model slot for the fun world layout, and the static
 * entry points that create a binding for it. A concrete subclass fills the fields and implements
 * setViewModel. Each inflate and bind overload without a component forwards to its deprecated
 * counterpart with the default binding component. That counterpart hands the layout id to
 * ViewDataBinding, which inflates the layout or looks up its binding.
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
import com.pelreren.funcar.module.world.FunWorldViewModel;

/**
 * Binding for R.layout.fragment_fun_world. noData is a ViewStubProxy, so its view exists only
 * after the stub has been inflated.
 */
public abstract class FunworldBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView funWorld;

  @NonNull
  public final ViewStubProxy noData;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Being bindable gives it the BR id viewModel (7). The subclass writes it in setViewModel, and
   * getViewModel returns it, which is null until then.
   */
  @Bindable
  protected FunWorldViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected FunworldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView funWorld, ViewStubProxy noData, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funWorld = funWorld;
    this.noData = noData;
    this.smartLayout = smartLayout;
  }

  public abstract void setViewModel(@Nullable FunWorldViewModel viewModel);

  @Nullable
  public FunWorldViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FunworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters to the inflated view, and with attachToRoot true the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FunworldBinding>inflateInternal(inflater, R.layout.fragment_fun_world, root, attachToRoot, component);
  }

  @NonNull
  public static FunworldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate a detached root with no parent layout parameters; the caller
    // adds it to a container.
    return ViewDataBinding.<FunworldBinding>inflateInternal(inflater, R.layout.fragment_fun_world, null, false, component);
  }

  public static FunworldBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunworldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_fun_world layout, because the result is
    // cast.
    return (FunworldBinding)bind(component, view, R.layout.fragment_fun_world);
  }
}
