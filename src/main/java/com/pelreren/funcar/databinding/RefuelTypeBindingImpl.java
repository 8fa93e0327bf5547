/*
 * Concrete binding for the refuel-type layout: it locates the views, hands six of them to the base
 * class and keeps the root scroll view and one TextView itself. Setting the view model raises a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits, and if the
 * model bit or the rebind-all bit was set, it reads the model's cheerNowClick command and attaches
 * it as the click handler of that TextView. The dirty flags are the only state shared between the
 * setters and the binding pass, so every read and write of them runs under synchronized(this).
 */
package com.pelreren.funcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;

public class RefuelTypeBindingImpl extends RefuelTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 2 through 7 of the array mapBindings fills. Slots 0 and 1 are not
        // listed here; they hold the root scroll view and the TextView bound in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noData, 2);
        sViewsWithIds.put(R.id.empty_tv, 3);
        sViewsWithIds.put(R.id.dataLayout, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.refuelTypeList, 6);
        sViewsWithIds.put(R.id.fuelGunList, 7);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RefuelTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 through 7, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RefuelTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. With none observed, onFieldChange never has
        // a field to react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass runs even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already forces every binding to be
                // recomputed.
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
        // Only the view model variable is recognised. Any other id returns false, so the caller
        // knows the value was not applied.
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.refuel.gas.RefuelTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelreren.funcar.module.refuel.gas.RefuelTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending rebind-all bit. For example, right after construction the flags
            // are 0x2, and setting a model makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, telling listeners that the bindable viewModel
        // property changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock, so a setter running during this pass sets fresh bits and
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelreren.funcar.module.refuel.gas.RefuelTypeViewModel viewModel = mViewModel;
        com.pelreren.core.binding.command.BindingCommand viewModelCheerNowClick = null;

        // 0x3 covers both bits: either a new model or a full rebind requires the command to be
        // read. With a null model, the command stays null and is still passed to the adapter
        // below.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.cheerNowClick
                viewModelCheerNowClick = viewModel.getCheerNowClick();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelCheerNowClick, false);
        }
    }
    // dirty flags: 0x1L viewModel, 0x2L rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
