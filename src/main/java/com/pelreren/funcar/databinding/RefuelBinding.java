/*
 * Declares the typed binding for the fragment_refuel layout: public handles to eight views and a
 * bindable RefuelViewModel slot that a concrete subclass fills through setViewModel. The views
 * cover an app bar with a collapsing toolbar, a Banner, a TabLayout, a RecyclerView, a
 * SwipeRefreshLayout and a gas-type TextView. The static inflate and bind overloads are the entry
 * points: the shorter ones add DataBindingUtil's default component, and the deprecated ones
 * inflate or bind fragment_refuel through ViewDataBinding and cast the result to this type.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelreren.funcar.module.refuel.RefuelViewModel;
import com.youth.banner.Banner;

public abstract class RefuelBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    @NonNull
    public final Banner banner;
    @NonNull
    public final LinearLayout hahah;
    @NonNull
    public final CollapsingToolbarLayout mCollapsingToolbarLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvGasType;

    /**
     * Assigned only by the subclass's setViewModel; it stays null until one is set, and
     * getViewModel returns it as is.
     */
    @Bindable
    protected RefuelViewModel mViewModel;

    /**
     * The subclass passes its count of observable fields and the views it has already cast from
     * its binding array; the fields here only store them.
     */
    protected RefuelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      Banner banner,
      LinearLayout hahah,
      CollapsingToolbarLayout mCollapsingToolbarLayout,
      RecyclerView recyclerview,
      SwipeRefreshLayout refreshLayout,
      TabLayout tabLayout,
      TextView tvGasType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.banner = banner;
        this.hahah = hahah;
        this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tvGasType = tvGasType;
    }

    public abstract void setViewModel(@Nullable RefuelViewModel viewModel);

    @Nullable
    public RefuelViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RefuelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RefuelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_refuel, attaching it to root only when attachToRoot is true,
        // and casts the binding that comes back.
        return (RefuelBinding)ViewDataBinding.<RefuelBinding>inflateInternal(inflater, com.pelreren.funcar.R.layout.fragment_refuel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RefuelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RefuelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root view is left for the caller to
        // place.
        return (RefuelBinding)ViewDataBinding.<RefuelBinding>inflateInternal(inflater, com.pelreren.funcar.R.layout.fragment_refuel, null, false, bindingComponent);
    }
    @NonNull
    public static RefuelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RefuelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view instead of inflating; the layout id passed is fragment_refuel, so
        // the view should come from that layout.
        return (RefuelBinding)bind(bindingComponent, view, com.pelreren.funcar.R.layout.fragment_refuel);
    }
}
