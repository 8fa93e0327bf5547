/*
 * Binds the friend-list screen to a FriendViewModel in one direction. The view model's peopleNum
 * observable is shown in activeNumTv, and three filter commands become click handlers on the time,
 * level and commission rows. Three dirty bits drive executeBindings: a peopleNum change only
 * redraws the count, while a new view model or a full refresh also re-attaches the commands and
 * hands the view model to the included toolbar. At the end of each pass, the toolbar binding runs,
 * and so does the binding inside the noData stub once the stub has been inflated.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.pelreren.funcar.R;

public class FriendBindingImpl extends FriendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // 15 slots in all: root at 0, activeNumTv at 1, the three clickable rows at 2 to 4, the
        // included toolbar at 5, and id-only views at 6 to 14.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartLayout, 6);
        sViewsWithIds.put(R.id.timeTv, 7);
        sViewsWithIds.put(R.id.timeImg, 8);
        sViewsWithIds.put(R.id.levelTv, 9);
        sViewsWithIds.put(R.id.levelImg, 10);
        sViewsWithIds.put(R.id.commissionTv, 11);
        sViewsWithIds.put(R.id.commissionImg, 12);
        sViewsWithIds.put(R.id.noData, 13);
        sViewsWithIds.put(R.id.friendRecyclerView, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final com.pelreren.funcar.databinding.LayoutToolbarBinding toolbarBinding;
    /**
     * Bits: 0x1 peopleNum changed, 0x2 view model replaced, 0x4 full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which executeBindings uses for peopleNum.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , new ViewStubProxy((ViewStub) bindings[13])
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.activeNumTv.setTag(null);
        this.toolbarBinding = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Lets the binding created when the noData stub inflates be attached to this binding, so
        // executeBindings can run it.
        this.noData.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings (0x7 and 0x6), so a full refresh
                // redraws the count and re-attaches every command.
                mDirtyFlags = 0x4L;
        }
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted and routed to setViewModel; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.friend.FriendViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.pelreren.funcar.module.me.friend.FriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so the count is re-read, the observer moves to the new
            // view model's peopleNum, and the commands and toolbar are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the peopleNum registration; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPeopleNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPeopleNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPeopleNum, int fieldId) {
        // Only fieldId 0, the whole-value change sent on set, marks the count dirty.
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
            // Flags are snapshotted and cleared under the lock, so changes arriving mid-pass set
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        com.pelreren.core.binding.command.BindingCommand ViewModelLevelFilterActionCom = null;
        java.lang.String ViewModelPeopleNumGet = null;
        com.pelreren.core.binding.command.BindingCommand ViewModelTimeFilterActionCom = null;
        com.pelreren.funcar.module.me.friend.FriendViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPeopleNum = null;
        com.pelreren.core.binding.command.BindingCommand ViewModelCommissionFilterActionCom = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The three commands are not observed; they are fetched only when bit 0x2 or 0x4 is
            // set.
            if ((dirtyFlags & 0x6L) != 0) {
                        // read ViewModel.timeFilterAction
                        ViewModelTimeFilterActionCom = (ViewModel != null) ? ViewModel.getTimeFilterAction() : null;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                        // read ViewModel.levelFilterAction
                        ViewModelLevelFilterActionCom = (ViewModel != null) ? ViewModel.getLevelFilterAction() : null;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                        // read ViewModel.commissionFilterAction
                        ViewModelCommissionFilterActionCom = (ViewModel != null) ? ViewModel.getCommissionFilterAction() : null;
                }
            // Example: a new peopleNum value sets only 0x1; 0x1 & 0x7 is nonzero but 0x1 & 0x6 is
            // zero, so only this read and the text update below run.
            if ((dirtyFlags & 0x7L) != 0) {
                        // read ViewModel.peopleNum
                        ViewModelPeopleNum = (ViewModel != null) ? ViewModel.getPeopleNum() : null;
                        // Moves observer slot 0 onto the current peopleNum field; with a null view
                        // model the slot is left unobserved and the text becomes null.
                        updateRegistration(0, ViewModelPeopleNum);

                                if (ViewModelPeopleNum != null) {
                                    ViewModelPeopleNumGet = ViewModelPeopleNum.get();
                                }
                        }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeNumTv, ViewModelPeopleNumGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // The toolbar receives the view model, and each row gets its filter command,
                    // only on a view model change or a full refresh.
                    toolbarBinding.setToolBar(ViewModel);
                    com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView2, ViewModelTimeFilterActionCom, false);
                    com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView3, ViewModelLevelFilterActionCom, false);
                    com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView4, ViewModelCommissionFilterActionCom, false);
        }
        executeBindingsOn(toolbarBinding);
        // getBinding stays null until the noData stub has been inflated, so its binding is
        // executed only after that.
        if (noData.getBinding() != null) {
            executeBindingsOn(noData.getBinding());
        }
    }
}
