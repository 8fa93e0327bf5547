/*
 * Concrete binding for activity_oil_order_details whose only bound work is handing the
 * OilOrderDetailsViewModel to an included toolbar binding. The constructor locates the seven
 * detail TextViews, the root LinearLayout and the included LayoutToolbarBinding, then invalidates
 * both itself and the toolbar. executeBindings passes the view model to the toolbar's setToolBar
 * when flag 0 or 1 is set. It then always runs the toolbar's own pending bindings, so the nested
 * binding is refreshed as part of this binding's pass.
 */
package com.pelreren.funcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelreren.funcar.R;

public class OilDetailsBindingImpl extends OilDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Registers one include inside the root (slot 0): the layout_toolbar include gets binding
        // slot 1, which mapBindings fills with that include's binding object.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.pelreren.funcar.R.layout.layout_toolbar});
        // The detail views carry ids only, so slots 2 to 8 come from this table, for 9 slots in
        // total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gasId, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.gasStationName, 5);
        sViewsWithIds.put(R.id.gasAddress, 6);
        sViewsWithIds.put(R.id.gunNo, 7);
        sViewsWithIds.put(R.id.payment, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.pelreren.funcar.databinding.LayoutToolbarBinding mboundView0;

    public OilDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OilDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed fields there is never a listener to answer, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[1];
        // Links the toolbar binding as a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 falls within the 0x3 mask, so the next pass hands the view model to the
                // toolbar again. The toolbar is also invalidated so its own views rebind in full.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, since this binding's pass is what
        // executes it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.oilorder.details.OilOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelreren.funcar.module.me.oilorder.details.OilOrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelreren.funcar.module.me.oilorder.details.OilOrderDetailsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setToolBar(viewModel);
        }
        // Runs outside the mask check, so toolbar changes are flushed even when this binding's own
        // flags are clear.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
