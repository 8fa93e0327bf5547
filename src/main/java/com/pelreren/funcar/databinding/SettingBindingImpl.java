/*
 * Binds the setting layout to a SettingViewModel. The layout has a root with an included toolbar,
 * three clickable rows, and an avatar, nickname and phone that go to the base class by id.
 * Assigning the view model sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits, reads three click commands from the model,
 * attaches one to each row, gives the model to the toolbar and then runs the toolbar's own pass.
 * Invalidation, pending checks and the lifecycle owner are each passed on to the toolbar binding.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelreren.funcar.R;

public class SettingBindingImpl extends SettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 to 3 the clickable rows, 4 the included layout_toolbar, 5 to 7
        // the views found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0 includes layout_toolbar, and the included binding is stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array: avatar 5, nickname 6 and phone 7, which
        // the constructor casts to the base class's views.
        sViewsWithIds.put(R.id.userAvatar, 5);
        sViewsWithIds.put(R.id.nickName, 6);
        sViewsWithIds.put(R.id.phone, 7);
    }
    // views
    @NonNull
    private final com.pelreren.funcar.databinding.LayoutToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * bindings comes from mapBindings with 8 slots, matching the slot numbers in the static block.
     */
    private SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable is watched: the rows only carry click commands.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[4];
        // Makes this binding the parent of the toolbar binding, so the toolbar's rebinds are
        // routed through here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The row views' mapping tags are cleared once the views are stored.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the rows and the toolbar are bound even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and 0x1 means a new view model.
                mDirtyFlags = 0x2L;
        }
        // The toolbar holds separate dirty bits, so it gets its own full invalidation as well.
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
        // Reports pending work from the toolbar too, so a caller waiting on this binding also
        // waits on the included one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7, the view model, is handled. A different id returns false and changes nothing.
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelreren.funcar.module.me.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 with OR keeps any 0x2 that is still waiting, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 7 before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as the setting screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist here, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the bits out under the lock keeps a bit set during this pass for the following
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelreren.core.binding.command.BindingCommand viewModelAvatarClick = null;
        com.pelreren.core.binding.command.BindingCommand viewModelChangeNameAction = null;
        com.pelreren.core.binding.command.BindingCommand viewModelChangePwdAction = null;
        // The field is read once into a local, and this pass uses that value throughout.
        com.pelreren.funcar.module.me.setting.SettingViewModel viewModel = mViewModel;

        // Either bit passes the 0x3 mask: the first pass has 0x2 and a new model gives 0x1, so the
        // three commands are fetched again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all three commands null, and each row then gets a null
                // command.
                if (viewModel != null) {
                    // read viewModel.avatarClick
                    viewModelAvatarClick = viewModel.getAvatarClick();
                    // read viewModel.changeNameAction
                    viewModelChangeNameAction = viewModel.getChangeNameAction();
                    // read viewModel.changePwdAction
                    viewModelChangePwdAction = viewModel.getChangePwdAction();
                }
        }
        // The toolbar and the row commands depend only on the view model itself.
        if ((dirtyFlags & 0x3L) != 0) {

            // The SettingViewModel serves as the toolbar's BaseToolBarViewModel.
            this.mboundView0.setToolBar(viewModel);
            // The rows are bound in slot order: 1 to the avatar command, 2 to the name command and
            // 3 to the password command.
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelAvatarClick, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelChangeNameAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelChangePwdAction, false);
        }
        // Flushes the toolbar's bindings in this same pass, after setToolBar has marked them.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
