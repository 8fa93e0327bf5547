/*
 * Concrete binding for activity_balance, which includes layout_toolbar. mapBindings fills six
 * slots: 0 the root, 1 the balance text, 2 an image, 3 the included toolbar binding, and 4 and 5
 * the tab layout and pager. Three dirty bits drive executeBindings: 0x1 when the observed balance
 * field changes, 0x2 when the view model is replaced, and 0x4 after invalidateAll. The balance
 * text is refreshed on any of these bits, but the toolbar model and the image's click command only
 * on 0x2 or 0x4. Invalidation, pending checks, the lifecycle owner and execution are all passed on
 * to the included toolbar binding.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.R;

public class BalanceViewBindingImpl extends BalanceViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under slot 0, the root, and its binding goes into slot 3 of the
        // six-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"layout_toolbar"}
                , new int[]{3}
                , new int[]{R.layout.layout_toolbar});
        // Only the tab layout and the pager are found by id. Slots 1 and 2 are found through
        // binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    private final android.widget.LinearLayout mboundView0;
    private final LayoutToolbarBinding mboundView01;
    private final android.widget.ImageView mboundView2;
    private long mDirtyFlags = -1L;

    public BalanceViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BalanceViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for viewModel.balance.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.balanceTv.setTag(null);
        this.mboundView01 = (LayoutToolbarBinding) bindings[3];
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The included binding is invalidated too, so its views also rebind.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar's pending work also counts as pending for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.balance.BalanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelreren.funcar.module.me.balance.BalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model. The next pass re-reads the balance, the click
            // command and the toolbar model.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 holds the balance ObservableField registered in executeBindings.
                return onChangeViewModelBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelBalance(androidx.databinding.ObservableField<java.lang.String> ViewModelBalance, int fieldId) {
        // Only a whole-field change (BR._all) sets 0x1 and returns true, which asks for a rebind.
        // Any other field id is ignored.
        if (fieldId == com.pelreren.funcar.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBalanceGet = null;
        com.pelreren.core.binding.command.BindingCommand viewModelWithDrawAction = null;
        com.pelreren.funcar.module.me.balance.BalanceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBalance = null;

        // For example, a balance change alone leaves dirtyFlags = 0x1. 0x1 & 0x7 is nonzero, so
        // the text is read and set. 0x1 & 0x6 is zero, so the toolbar and the click command are
        // left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.getBalance();
                }
                // Re-registers slot 0 on the current field. With no view model this passes null,
                // which stops observing the old field.
                updateRegistration(0, viewModelBalance);


                if (viewModelBalance != null) {
                    // read viewModel.balance.get()
                    viewModelBalanceGet = viewModelBalance.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.withDrawAction
                    viewModelWithDrawAction = viewModel.getWithDrawAction();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceTv, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setToolBar(viewModel);
            // The image in slot 2 gets the view model's withdraw command. When there is no view
            // model, a null command is passed.
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelWithDrawAction, false);
        }
        // Runs the toolbar's pending bindings after setToolBar, so it shows the new model in the
        // same pass.
        executeBindingsOn(mboundView01);
    }
}
