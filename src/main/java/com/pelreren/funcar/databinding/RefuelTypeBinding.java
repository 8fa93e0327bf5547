/*
 * Holds typed references to the views of the fragment_refuel_type layout and to the
 * RefuelTypeViewModel bound to them. The static inflate methods create an instance by inflating
 * that layout, and the bind methods wrap a view that was already inflated; a subclass supplies
 * setViewModel and the binding logic. The six view fields are set once in the constructor and are
 * never reassigned, so callers can read them as soon as inflate or bind returns.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.refuel.gas.RefuelTypeViewModel;

public abstract class RefuelTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView fuelGunList;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView refuelTypeList;

  @NonNull
  public final TextView tvType;

  /**
   * Set only through the subclass's setViewModel. getViewModel returns it as stored, so it is null
   * until a model has been set.
   */
  @Bindable
  protected RefuelTypeViewModel mViewModel;

  /**
   * Receives views the subclass has already located, in the order the subclass passes them. The
   * two RecyclerView, two LinearLayout and two TextView parameters share types, so swapped
   * arguments would compile yet wire the wrong views.
   */
  protected RefuelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataLayout, TextView emptyTv, RecyclerView fuelGunList, LinearLayout noData,
      RecyclerView refuelTypeList, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.emptyTv = emptyTv;
    this.fuelGunList = fuelGunList;
    this.noData = noData;
    this.refuelTypeList = refuelTypeList;
    this.tvType = tvType;
  }

  public abstract void setViewModel(RefuelTypeViewModel viewModel);

  public RefuelTypeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  public static RefuelTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefuelTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RefuelTypeBinding>inflateInternal(inflater, R.layout.fragment_refuel_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  public static RefuelTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefuelTypeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RefuelTypeBinding>inflateInternal(inflater, R.layout.fragment_refuel_type, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_refuel_type. The layout id passed along tells the
   * library which binding to create for that view.
   */
  public static RefuelTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefuelTypeBinding bind(View view, Object component) {
    return (RefuelTypeBinding)bind(component, view, R.layout.fragment_refuel_type);
  }
}
