/*
 * Gives the invite friend screen typed access to its banner view and a bindable view-model slot.
 * Static factories inflate activity_invite_friend, or bind to an existing root, and return the
 * generated binding. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated ones, which call ViewDataBinding to do the work. The concrete subclass
 * passes the banner in through the constructor and implements setViewModel.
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
import com.pelreren.funcar.module.me.invitefriend.InviteFriendViewModel;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.activity_invite_friend. youthBanner shows the invite posters.
 */
public abstract class InviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final Banner youthBanner;

  /**
   * Null until setViewModel is called; getViewModel returns it as set.
   */
  @Bindable
  protected InviteFriendViewModel mViewModel;

  protected InviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner youthBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youthBanner = youthBanner;
  }

  public abstract void setViewModel(@Nullable InviteFriendViewModel viewModel);

  @Nullable
  public InviteFriendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step, and adds the root to root when
    // attachToRoot is true.
    return ViewDataBinding.<InviteFriendBinding>inflateInternal(inflater, R.layout.activity_invite_friend, root, attachToRoot, component);
  }

  @NonNull
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InviteFriendBinding>inflateInternal(inflater, R.layout.activity_invite_friend, null, false, component);
  }

  public static InviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an inflated activity_invite_friend layout.
    return (InviteFriendBinding)bind(component, view, R.layout.activity_invite_friend);
  }
}
