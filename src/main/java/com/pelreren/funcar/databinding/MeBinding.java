/*
 * Holds the typed handle for the fragment_me layout: seven views exposed as final fields plus a
 * bindable MeViewModel slot. Callers get an instance through inflate, which builds the layout, or
 * through bind, which wraps a view that is already inflated. Each overload without a component
 * forwards to its twin, passing DataBindingUtil's default component. The concrete subclass's
 * setViewModel stores the view model in mViewModel, and getViewModel reads it back here, so how a
 * change triggers rebinding is left to the subclass.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.MeViewModel;

public abstract class MeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView month;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView total;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @Bindable
  protected MeViewModel mViewModel;

  /**
   * Receives the views the subclass has already located and stores them as they arrive;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected MeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout balanceLayout, TextView day, TextView month, SwipeRefreshLayout swipeRefreshLayout,
      TextView total, ImageView userAvatar, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceLayout = balanceLayout;
    this.day = day;
    this.month = month;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.total = total;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  /**
   * The implementation shown stores the value in mViewModel and also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the new view
    // is also added to it.
    return ViewDataBinding.<MeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<MeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static MeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_me layout, since the lookup is made for
    // that layout id.
    return (MeBinding)bind(component, view, R.layout.fragment_me);
  }
}
