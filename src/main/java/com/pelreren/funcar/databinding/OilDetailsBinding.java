/*
 * Holds the typed handle for the activity_oil_order_details layout: seven TextViews exposed as
 * final fields and a bindable OilOrderDetailsViewModel slot. inflate builds the layout and bind
 * wraps a view that is already inflated. Every overload without a component forwards to one that
 * takes DataBindingUtil's default component. getViewModel returns whatever the subclass's
 * setViewModel last stored in mViewModel.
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

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.oilorder.details.OilOrderDetailsViewModel;

public abstract class OilDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView gasAddress;

  @NonNull
  public final TextView gasId;

  @NonNull
  public final TextView gasStationName;

  @NonNull
  public final TextView gunNo;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  @Bindable
  protected OilOrderDetailsViewModel mViewModel;

  /**
   * Stores the views located by the subclass as they arrive. The count sizes the base class's
   * observed-field table, and the subclass shown passes zero.
   */
  protected OilDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gasAddress, TextView gasId, TextView gasStationName, TextView gunNo, TextView payment,
      TextView price, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gasAddress = gasAddress;
    this.gasId = gasId;
    this.gasStationName = gasStationName;
    this.gunNo = gunNo;
    this.payment = payment;
    this.price = price;
    this.time = time;
  }

  /**
   * The implementation shown stores the value and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable OilOrderDetailsViewModel viewModel);

  @Nullable
  public OilOrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OilDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OilDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<OilDetailsBinding>inflateInternal(inflater, R.layout.activity_oil_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static OilDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OilDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that has no parent layout parameters.
    return ViewDataBinding.<OilDetailsBinding>inflateInternal(inflater, R.layout.activity_oil_order_details, null, false, component);
  }

  public static OilDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OilDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_oil_order_details layout.
    return (OilDetailsBinding)bind(component, view, R.layout.activity_oil_order_details);
  }
}
