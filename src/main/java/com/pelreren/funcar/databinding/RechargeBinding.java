/*
 * Declares the typed binding for the fragment_recharge layout: public handles to five id'd views
 * and a bindable RechargeViewModel slot that a concrete subclass fills through setViewModel. The
 * static inflate and bind overloads are the entry points; the shorter ones add the default binding
 * component and delegate to the deprecated ones. Those deprecated overloads call ViewDataBinding
 * to inflate or bind fragment_recharge and cast the result to this type.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelreren.funcar.module.recharge.RechargeViewModel;

public abstract class RechargeBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    @NonNull
    public final TextView hahah;
    @NonNull
    public final CollapsingToolbarLayout mCollapsingToolbarLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout tl123;

    /**
     * Written only by the subclass's setViewModel; getViewModel returns it unchanged, so it is
     * null until a view model is set.
     */
    @Bindable
    protected RechargeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the views
     * arrive already looked up and cast by that subclass.
     */
    protected RechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      TextView hahah,
      CollapsingToolbarLayout mCollapsingToolbarLayout,
      RecyclerView recyclerview,
      RelativeLayout tl123) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.hahah = hahah;
        this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
        this.recyclerview = recyclerview;
        this.tl123 = tl123;
    }

    public abstract void setViewModel(@Nullable RechargeViewModel viewModel);

    @Nullable
    public RechargeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component so that callers need no component argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_recharge into root when attachToRoot is true
        // and returns its binding, which is cast to this type.
        return (RechargeBinding)ViewDataBinding.<RechargeBinding>inflateInternal(inflater, com.pelreren.funcar.R.layout.fragment_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (RechargeBinding)ViewDataBinding.<RechargeBinding>inflateInternal(inflater, com.pelreren.funcar.R.layout.fragment_recharge, null, false, bindingComponent);
    }
    @NonNull
    public static RechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RechargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists rather than inflating one; the view is expected to come
        // from fragment_recharge, since that layout id is passed along.
        return (RechargeBinding)bind(bindingComponent, view, com.pelreren.funcar.R.layout.fragment_recharge);
    }
}
