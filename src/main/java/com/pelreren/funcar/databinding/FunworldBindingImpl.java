/*
 * Maps the fun world layout's four views into a bindings array and hands the list, stub proxy and
 * refresh layout to the FunworldBinding constructor. A single dirty-flag field, guarded by the
 * instance lock, tracks pending work. invalidateAll sets the flag and asks for a rebind;
 * executeBindings then clears it and, once the stub has inflated, runs the inflated layout's own
 * bindings. setViewModel only stores the view model and marks nothing dirty.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.pelreren.funcar.R;

/**
 * Binds the fun world layout. No view reads the view model; slot 3 is a ViewStub wrapped for the
 * no-data view, which may never be inflated.
 */
public class FunworldBindingImpl extends FunworldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id mapped to its slot in the bindings array. Slots 1, 2 and 3 are
        // cast in the constructor to the refresh layout, the list and the stub.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartLayout, 1);
        sViewsWithIds.put(R.id.funWorld, 2);
        sViewsWithIds.put(R.id.noData, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FunworldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root at slot 0 plus the three ids in sViewsWithIds. sIncludes
        // is null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FunworldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[3])
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes any binding inflated later from the stub belong to this one, so executeBindings
        // can reach it through getBinding.
        this.noData.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag bit used here; any non-zero value makes hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is BR.viewModel; any other id returns false and leaves the variable unset.
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.world.FunWorldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelreren.funcar.module.world.FunWorldViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates, so before then this pass only clears the
        // flags.
        if (noData.getBinding() != null) {
            executeBindingsOn(noData.getBinding());
        }
    }
}
