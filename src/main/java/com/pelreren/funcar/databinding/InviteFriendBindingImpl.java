/*
 * Binds the invite-friend layout to an InviteFriendViewModel. The root includes a toolbar binding,
 * two text views act as buttons, and a banner is handed to the base class. Setting the view model
 * raises a dirty bit and requests a rebind. executeBindings then takes and clears the bits under
 * the lock, reads the two click commands from the model, gives the model to the toolbar binding
 * and runs that binding's pending work. The included toolbar keeps its own dirty state, so
 * invalidation, pending checks and the lifecycle owner are each forwarded to it.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelreren.funcar.R;

public class InviteFriendBindingImpl extends InviteFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 save button, 2 share button, 3 the included layout_toolbar, 4 the
        // banner found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, includes layout_toolbar, and the included binding is stored in slot 3
        // of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The banner is mapped by its id alone, since no binding expression reads it, so it lands
        // in slot 4.
        sViewsWithIds.put(R.id.youthBanner, 4);
    }
    // views
    @NonNull
    private final com.pelreren.funcar.databinding.LayoutToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public InviteFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * bindings is the array that mapBindings filled, indexed by the slot numbers set up in the
     * static block.
     */
    private InviteFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable is watched: the buttons only carry click commands.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            );
        this.mboundView0 = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[3];
        // Registers the toolbar as a child of this binding, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues a first full pass with bit 0x2, so the toolbar and buttons are bound even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and 0x1 means a new view model.
                mDirtyFlags = 0x2L;
        }
        // The toolbar's dirty bits are kept apart from these, so it needs its own full
        // invalidation.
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
        // A pass is still pending when only the toolbar has dirty bits, even if this binding's own
        // bits are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the view model's variable id. Any other id leaves the binding unchanged and is
        // reported with false.
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.invitefriend.InviteFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelreren.funcar.module.me.invitefriend.InviteFriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a waiting full pass: with 0x2 still set, the flags become 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so any live data it observes follows this
        // screen's lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were registered (count 0 in the constructor), so no field change
        // ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a bit raised during this pass
            // is left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelreren.core.binding.command.BindingCommand viewModelSaveToAlbumAction = null;
        com.pelreren.core.binding.command.BindingCommand viewModelShareToWeChat = null;
        com.pelreren.funcar.module.me.invitefriend.InviteFriendViewModel viewModel = mViewModel;

        // After setViewModel the snapshot is 0x1, and after invalidateAll it is 0x2. Both give a
        // nonzero AND with 0x3, so the commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, both commands stay null and are passed as null to the click
                // adapter.
                if (viewModel != null) {
                    // read viewModel.saveToAlbumAction
                    viewModelSaveToAlbumAction = viewModel.getSaveToAlbumAction();
                    // read viewModel.shareToWeChat
                    viewModelShareToWeChat = viewModel.getShareToWeChat();
                }
        }
        // The toolbar and the button commands depend only on the view model itself.
        if ((dirtyFlags & 0x3L) != 0) {

            // The view model is passed as the toolbar's BaseToolBarViewModel, which also clears
            // the toolbar's bar when the model is null.
            this.mboundView0.setToolBar(viewModel);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSaveToAlbumAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelShareToWeChat, false);
        }
        // Runs the toolbar's pending bindings now, so the setToolBar call above takes effect in
        // this same pass.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
