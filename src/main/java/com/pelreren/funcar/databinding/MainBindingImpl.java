/*
 * Binds activity_main by mapping views only: the root LinearLayout and the two views with IDs are
 * located once, and no observable is registered. The dirty flag keeps the rebind cycle going:
 * invalidateAll sets a single bit, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.main.MainViewModel;

public class MainBindingImpl extends MainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places flContent and tabLayout in slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.flContent, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
    }
    // views
    private final LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 view slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no case to handle.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TabLayout) bindings[2]
               );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used, and assigning it replaces the initial -1.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Uses the same id 7 as the login binding's view model; any other id returns false.
        if (7 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        // The reference is only stored. No binding in this class reads it, so there is no bit to
        // set and no rebind to request.
        this.mViewModel = ViewModel;
    }

    /**
     * @return true if the field data has been changed, false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bit, so hasPendingBindings returns false after a pass.
            mDirtyFlags = 0;
        }
    }
}
