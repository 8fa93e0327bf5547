/*
 * Concrete binding for the discount child layout. It maps the inflated tree into four slots and
 * hands the refresh layout, the empty-state stub and the recycler view to the superclass. It
 * tracks one dirty flag, which the constructor sets through invalidateAll before requesting a
 * rebind. executeBindings then clears that flag and passes execution on to the empty-state stub's
 * binding, but only once that stub has been inflated. The view model is stored but never triggers
 * a rebind or any write to a view.
 */
package com.pelreren.funcar.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public class DiscountChildBindingImpl extends DiscountChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indexes 1–3 must match the bindings[] casts in the private constructor; slot 0 is
        // the root LinearLayout, hence the count of 4 passed to mapBindings.
        sViewsWithIds.put(com.pelreren.funcar.R.id.smartRefresh, 1);
        sViewsWithIds.put(com.pelreren.funcar.R.id.noData, 2);
        sViewsWithIds.put(com.pelreren.funcar.R.id.discountRecyclerView, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public DiscountChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscountChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[2])
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the stub, once inflated, attach its own binding under this one so executeBindings
        // can drive it.
        this.noData.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the stub's binding is not consulted here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: viewModel
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.discount.DiscountChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelreren.funcar.module.me.discount.DiscountChildViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so assigning a view model alone changes
        // nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered (the local field count passed
        // to super is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub is inflated, so the child binding is skipped in that
        // case.
        if (noData.getBinding() != null) {
            executeBindingsOn(noData.getBinding());
        }
    }
}
