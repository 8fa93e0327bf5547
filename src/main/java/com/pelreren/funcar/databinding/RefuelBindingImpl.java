/*
 * Wires the refuel screen to a RefuelViewModel. Dirty bits mean: 0x1 the noData observable
 * changed, 0x2 a new view model was set, and 0x4 invalidate all. Whenever any of these is set,
 * executeBindings re-reads noData, keeps its listener registered in slot 0 and shows or hides the
 * NestedScrollView to match. Only a new view model or a full invalidate re-reads the two click
 * commands and rebinds them to the ImageView and the gas-type text. onFieldChange turns noData
 * updates into bit 0x1, so toggling that flag drives the scroll view's visibility.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RefuelBindingImpl extends RefuelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 are looked up by id; slots 0 to 3 are tagged views whose tags the
        // constructor clears, and slot 0 is the SwipeRefreshLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelreren.funcar.R.id.appBar, 4);
        sViewsWithIds.put(com.pelreren.funcar.R.id.mCollapsingToolbarLayout, 5);
        sViewsWithIds.put(com.pelreren.funcar.R.id.hahah, 6);
        sViewsWithIds.put(com.pelreren.funcar.R.id.banner, 7);
        sViewsWithIds.put(com.pelreren.funcar.R.id.tabLayout, 8);
        sViewsWithIds.put(com.pelreren.funcar.R.id.recyclerview, 9);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;

    /**
     * Starts fully dirty; the constructor's invalidateAll then sets it to exactly 0x4.
     */
    private long mDirtyFlags = -1L;

    public RefuelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RefuelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, tracks viewModel.getNoData().
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.youth.banner.Banner) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvGasType.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.refuel.RefuelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelreren.funcar.module.refuel.RefuelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both the 0x6 command mask and the 0x7 noData mask, so a new view
            // model refreshes everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.databinding.ObservableBoolean ViewModelNoData, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean reports when set is called; marking 0x1
        // re-reads only noData and not the click commands.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means updates that arrive during this pass set
            // new bits for the next one.
            mDirtyFlags = 0;
        }
        boolean viewModelNoDataGet = false;
        com.pelreren.core.binding.command.BindingCommand viewModelFilterClick = null;
        int viewModelNoDataViewGONEViewVISIBLE = 0;
        com.pelreren.core.binding.command.BindingCommand viewModelInviteAction = null;
        com.pelreren.funcar.module.refuel.RefuelViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelNoData = null;
        if ((dirtyFlags & 0x7L) != 0) {

            // The commands are not observable, so they are read again only for a new view model or
            // a full invalidate (0x6 = 0x2 or 0x4).
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inviteAction
                    viewModelInviteAction = viewModel.getInviteAction();
                    // read viewModel.filterClick
                    viewModelFilterClick = viewModel.getFilterClick();
                }
            }
            if (viewModel != null) {
                // read viewModel.noData
                viewModelNoData = viewModel.getNoData();
            }
            // Keeps the listener on the current noData observable, or removes it when that is
            // null, so its set calls reach onChangeViewModelNoData.
            updateRegistration(0, viewModelNoData);


            if (viewModelNoData != null) {
                // read viewModel.noData.get()
                viewModelNoDataGet = viewModelNoData.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelNoDataGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.noData.get() ? 0 : 8
            viewModelNoDataViewGONEViewVISIBLE = ((viewModelNoDataGet) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelInviteAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.tvGasType, viewModelFilterClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The mask covers every dirty bit, so each binding pass rewrites the scroll view's
            // visibility.
            this.mboundView2.setVisibility(viewModelNoDataViewGONEViewVISIBLE);
        }
    }
}
