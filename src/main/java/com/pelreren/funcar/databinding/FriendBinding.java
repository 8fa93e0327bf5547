/*
 * Defines the base type for the friend-list screen's binding. It exposes the activity_friend
 * layout's id'd views as public final fields and holds the FriendViewModel variable. Static
 * inflate and bind factories create the concrete binding, and a subclass supplies setViewModel and
 * the view updates.
 */
package com.pelreren.funcar.databinding;

import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.friend.FriendViewModel;

public abstract class FriendBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected FriendViewModel mViewModel;

    public final android.widget.TextView activeNumTv;
    public final android.widget.ImageView commissionImg;
    public final android.widget.TextView commissionTv;
    public final androidx.recyclerview.widget.RecyclerView friendRecyclerView;
    public final android.widget.ImageView levelImg;
    public final android.widget.TextView levelTv;
    /**
     * A proxy over a view stub: the stubbed layout, and any binding inside it, exists only after
     * the stub is inflated.
     */
    public final androidx.databinding.ViewStubProxy noData;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout;
    public final android.widget.ImageView timeImg;
    public final android.widget.TextView timeTv;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FriendBinding(Object _bindingComponent, android.view.View _root,int _localFieldCount
        , android.widget.TextView activeNumTv
        , android.widget.ImageView commissionImg
        , android.widget.TextView commissionTv
        , androidx.recyclerview.widget.RecyclerView friendRecyclerView
        , android.widget.ImageView levelImg
        , android.widget.TextView levelTv
        , androidx.databinding.ViewStubProxy noData
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout
        , android.widget.ImageView timeImg
        , android.widget.TextView timeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeNumTv = activeNumTv;
        this.commissionImg = commissionImg;
        this.commissionTv = commissionTv;
        this.friendRecyclerView = friendRecyclerView;
        this.levelImg = levelImg;
        this.levelTv = levelTv;
        this.noData = noData;
        this.smartLayout = smartLayout;
        this.timeImg = timeImg;
        this.timeTv = timeTv;
    }
    public abstract void setViewModel(FriendViewModel ViewModel);
    public FriendViewModel getViewModel() {
        return mViewModel;
    }

    public static FriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates activity_friend and returns the binding created for it;
        // attachToRoot has the same meaning as in LayoutInflater.inflate.
        return (FriendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend, root, attachToRoot, component);
    }
    public static FriendBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FriendBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so layout params are left to the caller.
        return (FriendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend, null, false, component);
    }
    public static FriendBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FriendBinding bind(android.view.View view, Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // activity_friend.
        return (FriendBinding)bind(component, view, R.layout.activity_friend);
    }
}
