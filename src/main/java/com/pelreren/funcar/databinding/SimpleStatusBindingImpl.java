/*
 * Connects the simple status layout to a SimpleStatusViewModel. setViewModel marks a dirty bit and
 * asks for a rebind. executeBindings later takes the bits, sets the model's finish command as the
 * button's click command, and hands the same model to the included toolbar binding. The dirty bits
 * live in mDirtyFlags and are read and cleared under the object's lock, so a change that races
 * with a rebind is not lost. The toolbar binding is held as a contained binding, and invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to it.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;

/**
 * Binds the simple status page. The toolbar is an included binding that takes the view model as
 * its toolBar; the button (slot 1) runs finishAction.
 */
public class SimpleStatusBindingImpl extends SimpleStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes layout_toolbar into slot 2. The 5 matches the slot count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // Views that have ids but are not includes. The title text gets slot 3 and the content
        // text slot 4, and both go to the superclass constructor after slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusTitleTv, 3);
        sViewsWithIds.put(R.id.statusContentTv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final com.pelreren.funcar.databinding.LayoutToolbarBinding toolbarBinding;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SimpleStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SimpleStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: finishAction is a plain command, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings matched the button and the root by their binding tags, which are cleared
        // once the views are held.
        this.buttonTv.setTag(null);
        // Slot 2 is the include that the static block sets up.
        this.toolbarBinding = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this the flags are 0x2, and 0x2 & 0x3 is nonzero, so the first pass binds the
        // button and toolbar even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and 0x1 means a new view model. Either one (mask
                // 0x3) rebinds the button and pushes the view model into the toolbar.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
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
        // Pending also counts when only the toolbar has work; the lock covers only the read of
        // this object's flags.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted, and its value is cast to the view model type, so a value of
        // another type throws ClassCastException. Any other id returns false so the caller knows
        // nothing was set.
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.common.statues.SimpleStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelreren.funcar.module.common.statues.SimpleStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll alongside the new-model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding uses the same lifecycle owner as this one.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so a setViewModel that runs during the
            // rest of this method sets a fresh bit and asks for another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so both uses below see the same object.
        com.pelreren.funcar.module.common.statues.SimpleStatusViewModel viewModel = mViewModel;
        com.pelreren.core.binding.command.BindingCommand viewModelFinishAction = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the command stays null, so the button gets a null click command
            // and the toolbar a null model.
            if (viewModel != null) {
                // read viewModel.finishAction
                viewModelFinishAction = viewModel.getFinishAction();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.buttonTv, viewModelFinishAction, false);
            this.toolbarBinding.setToolBar(viewModel);
        }
        // Runs even when this binding's bits were clear, so pending toolbar work, including what
        // setToolBar just queued, is applied in this same pass.
        executeBindingsOn(toolbarBinding);
    }
}
