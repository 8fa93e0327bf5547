/*
 * Binds the nickname screen's layout to a ChangeNickNameViewModel, passing the model to the
 * included toolbar and wiring the clear-input row's click to the model's command. Setting the view
 * model or calling invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and pushes values to the views. The toolbar has its own
 * binding, so invalidation, pending checks, lifecycle owner and execution are all forwarded to it.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelreren.core.binding.command.BindingCommand;
import com.pelreren.core.binding.viewadpater.view.ViewAdapter;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.setting.nick.ChangeNickNameViewModel;

public class ChangeNickNameBindingImpl extends ChangeNickNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots: the root at 0, the clear-input row at 1, the included toolbar
        // binding at 2, and the two id-mapped views at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views located by id rather than by binding tag; slots 3 and 4 are handed to the
        // superclass constructor as nickNameEdit and inputLength.
        sViewsWithIds.put(R.id.nickNameEdit, 3);
        sViewsWithIds.put(R.id.inputLength, 4);
    }

    // views
    @NonNull
    private final LayoutToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ChangeNickNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChangeNickNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (EditText) bindings[3]
        );
        this.mboundView0 = (LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind flag; it lies inside the 0x3 mask in executeBindings, so the
            // view-model block runs even when no model has been set yet.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false and nothing changes.
        if (7 == variableId) {
            setViewModel((ChangeNickNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangeNickNameViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is the view-model flag, so a new model alone passes the 0x3 check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered, so no observable change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ChangeNickNameViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            BindingCommand viewModelClearInputClick = null;
            // viewModel.clearInputClick
            if (viewModel != null) {
                viewModelClearInputClick = viewModel.getClearInputClick();
            }
            mboundView0.setToolBar(viewModel);
            // With a null view model the command is null, and the row gets that null command.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelClearInputClick, false);
        }
        // Runs the toolbar's pending bindings after setToolBar, so the toolbar sees the model
        // passed in this pass.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
