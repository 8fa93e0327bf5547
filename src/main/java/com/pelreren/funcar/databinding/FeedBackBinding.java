/*
 * Abstract binding for the feedback screen layout that exposes the content EditText, the phonto
 * RecyclerView and the wordNum TextView as final fields and holds the bindable view model. Every
 * static inflate and bind factory resolves to activity_feed_back. The forms without a component
 * argument pass DataBindingUtil's default component, while the deprecated forms take one
 * explicitly. A subclass implements setViewModel.
 */
package com.pelreren.funcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.feedback.FeedBackViewModel;

public abstract class FeedBackBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.EditText feedBackContext;
    /**
     * _localFieldCount is how many observable fields a subclass may register; FeedBackBindingImpl
     * passes 2.
     */
    protected FeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText feedBackContext, androidx.recyclerview.widget.RecyclerView phonto, android.widget.TextView wordNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedBackContext = feedBackContext;
        this.phonto = phonto;
        this.wordNum = wordNum;
    }
    /**
     * Read by getViewModel and by the subclass; assigned through setViewModel.
     */
    @Bindable
    protected FeedBackViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView phonto;
    @NonNull
    public final android.widget.TextView wordNum;

    public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);
    @Nullable
    public FeedBackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FeedBackBinding)inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
    }
    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is inflated unattached, so attachToRoot is fixed to false.
        return (FeedBackBinding)inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
    }
    public static FeedBackBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedBackBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes it was inflated from
        // activity_feed_back.
        return (FeedBackBinding)bind(component, view, R.layout.activity_feed_back);
    }
}
