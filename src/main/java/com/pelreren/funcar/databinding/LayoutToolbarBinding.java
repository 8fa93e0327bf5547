/*
 * Declares the fields and factories of the toolbar binding: six toolbar views and a toolBar
 * variable, while a subclass does the actual binding. Each inflate overload inflates
 * layout_toolbar through ViewDataBinding with the default component unless one is given, and bind
 * wraps a view that is already inflated. Screen bindings such as the invite-friend and setting
 * ones hold this binding and call setToolBar with their own view model during their
 * executeBindings.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.base.BaseToolBarViewModel;

/**
 * Binding for R.layout.layout_toolbar, included by the screens that show a title bar. The
 * variable is toolBar (id 6), the including screen's view model.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarRightImg;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final ImageView toolbarSubImg;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Kept in the base class so getToolBar can return it. It is written through the subclass's
   * setToolBar.
   */
  @Bindable
  protected BaseToolBarViewModel mToolBar;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ImageView toolbarBack, ImageView toolbarRightImg, TextView toolbarRightText,
      ImageView toolbarSubImg, TextView toolbarTitle) {
    // The subclass passes its slot count here, and the view fields are filled from the array that
    // mapBindings produced.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarRightImg = toolbarRightImg;
    this.toolbarRightText = toolbarRightText;
    this.toolbarSubImg = toolbarSubImg;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The including screen bindings call this with their own view model each time the 0x3 mask of
   * their dirty bits is set.
   */
  public abstract void setToolBar(@Nullable BaseToolBarViewModel toolBar);

  @Nullable
  public BaseToolBarViewModel getToolBar() {
    return mToolBar;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. A non-null root also
    // supplies layout params.
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so nothing is attached and the caller must add the returned root
    // view itself.
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  public static LayoutToolbarBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_toolbar layout, because the result is cast.
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}
