/*
 * Holds the views and view model for the activity_with_draw layout: the three account layouts, the
 * amount field and the payment info text. A concrete subclass implements setViewModel and fills
 * mViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind, both with R.layout.activity_with_draw. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.balance.withdraw.WithDrawViewModel;

/**
 * Binding for R.layout.activity_with_draw. The three account layouts are shown one at a time,
 * following the chosen payment type.
 */
public abstract class WithDrawViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alipayAccountLayout;

  @NonNull
  public final LinearLayout bankAccountLayout;

  @NonNull
  public final EditText moneyEdit;

  @NonNull
  public final TextView paymentInfo;

  @NonNull
  public final LinearLayout weChatAccountLayout;

  @Bindable
  protected WithDrawViewModel mViewModel;

  /**
   * The view references are final and assigned once here. _localFieldCount goes unchanged to
   * ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected WithDrawViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alipayAccountLayout, LinearLayout bankAccountLayout, EditText moneyEdit,
      TextView paymentInfo, LinearLayout weChatAccountLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayAccountLayout = alipayAccountLayout;
    this.bankAccountLayout = bankAccountLayout;
    this.moneyEdit = moneyEdit;
    this.paymentInfo = paymentInfo;
    this.weChatAccountLayout = weChatAccountLayout;
  }

  /**
   * Abstract because storing the model and scheduling the rebind belong to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable WithDrawViewModel viewModel);

  @Nullable
  public WithDrawViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WithDrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithDrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater. With true, the inflated root is added to root.
    return ViewDataBinding.<WithDrawViewBinding>inflateInternal(inflater, R.layout.activity_with_draw, root, attachToRoot, component);
  }

  @NonNull
  public static WithDrawViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithDrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<WithDrawViewBinding>inflateInternal(inflater, R.layout.activity_with_draw, null, false, component);
  }

  public static WithDrawViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithDrawViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_with_draw. Any other layout
    // produces a binding of another type.
    return (WithDrawViewBinding)bind(component, view, R.layout.activity_with_draw);
  }
}
