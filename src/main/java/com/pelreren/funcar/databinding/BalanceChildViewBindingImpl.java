/*
 * Concrete binding for fragment_balance. mapBindings fills a four-slot array from the view tree,
 * using sViewsWithIds to place each view that has an id at a fixed index. The constructor then
 * passes those views to the base class. No binding expression reads the view model, so a binding
 * pass only clears the dirty flags and rebinds the empty-state stub's own binding once that
 * binding exists.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;

public class BalanceChildViewBindingImpl extends BalanceChildViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root view. The ids map to slots 1 to 3, which match the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 1);
        sViewsWithIds.put(R.id.noData, 2);
        sViewsWithIds.put(R.id.balanceRecyclerView, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BalanceChildViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BalanceChildViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of whatever binding the stub gets once it is inflated.
        this.noData.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding ever sets. Any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted. For it this returns true, and for any other id it
        // returns false.
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.balance.BalanceChildViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelreren.funcar.module.me.balance.BalanceChildViewModel ViewModel) {
        // Only stores the model. No dirty bit or rebind follows, because executeBindings never
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every branch returns false.
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The proxy has a binding only after the stub has been inflated with one. Until then there
        // is nothing to execute.
        if (noData.getBinding() != null) {
            executeBindingsOn(noData.getBinding());
        }
    }
}
