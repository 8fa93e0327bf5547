/*
 * Wires the withdraw record layout to a WithDrawRecordViewModel that its own views never read: the
 * model is only handed to the included toolbar binding. setViewModel sets a dirty bit under the
 * lock and asks for a rebind. executeBindings clears the bits and passes the model to the toolbar
 * when any bit was set. It then runs the pending bindings of the toolbar and, once the stub is
 * inflated, those of the no-data view. Invalidation, pending checks and the lifecycle owner are
 * passed on to the toolbar binding.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Binds the withdraw record layout. The toolbar is an included binding, and slot 3 is a ViewStub
 * wrapped for the no-data view, which may never be inflated.
 */
public class WithDrawRecordBindingImpl extends WithDrawRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which includes the toolbar into slot 1; the 5 matches
        // the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.pelreren.funcar.R.layout.layout_toolbar});
        // Slots 2 to 4 hold the refresh layout, the ViewStub and the list, which go to the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelreren.funcar.R.id.smartRefresh, 2);
        sViewsWithIds.put(com.pelreren.funcar.R.id.noData, 3);
        sViewsWithIds.put(com.pelreren.funcar.R.id.withDrawRecyclerView, 4);
    }
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    @NonNull
    private final com.pelreren.funcar.databinding.LayoutToolbarBinding toolbarBinding;
    private long mDirtyFlags = -1L;

    public WithDrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WithDrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[3])
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.toolbarBinding = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // The proxy gets this binding as its container; executeBindings still checks getBinding()
        // for null, because the stub may not be inflated.
        this.noData.setContainingBinding(this);

        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass hands the toolbar a model, or null if none
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending when only the toolbar has work and this binding's flags are
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted, cast to the view model type; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.balance.withdraw.record.WithDrawRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelreren.funcar.module.me.balance.withdraw.record.WithDrawRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in so that a 0x2 left by invalidateAll survives until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so a setViewModel that runs during this
            // method sets a fresh bit and queues another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelreren.funcar.module.me.balance.withdraw.record.WithDrawRecordViewModel viewModel = mViewModel;
        // For example, after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // toolbar gets the new model; with flags of 0 the toolbar keeps the model it had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBinding.setToolBar(viewModel);
        }
        // Runs whether or not any bit was set, so the toolbar's own pending work is applied in the
        // same pass.
        executeBindingsOn(toolbarBinding);
        // The stub's binding exists only after inflation; before that there is nothing to run.
        if (noData.getBinding() != null) {
            executeBindingsOn(noData.getBinding());
        }
    }
}
