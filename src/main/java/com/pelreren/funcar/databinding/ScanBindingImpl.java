/*
 * Binds the scan layout to a ScanViewModel by copying its back and album click commands onto two
 * views. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2, and both request a
 * rebind. executeBindings then takes a snapshot of the flags, clears them under the lock and
 * applies the commands. The constructor calls invalidateAll, so the first pass always runs.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelreren.core.binding.command.BindingCommand;
import com.pelreren.core.binding.viewadpater.view.ViewAdapter;

import com.pelreren.funcar.R;
import com.pelreren.funcar.module.common.scan.ScanViewModel;

public class ScanBindingImpl extends ScanBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expression, the title and the content frame, are mapped by
     * mapBindings into slots 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    // views
    public final LinearLayout rootLayout;
    /**
     * The view in slot 4, which receives the album click command.
     */
    public final android.widget.TextView mboundView4;

    static {
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.flContent, 3);
    }

    public ScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 5 covers slots 0 to 4: root layout, back button, title, content frame and album.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is root 0, back 1, title 2, frame 3 and album 4. The count of local fields is 0,
     * which matches onFieldChange always returning false.
     */
    public ScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBack.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings attaches the click commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so any pending 0x1 bit is replaced. The 0x3 mask in
            // executeBindings still matches, so nothing is lost.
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
        // Only id 7 is handled, the same id passed to notifyPropertyChanged for viewModel. Any
        // other id returns false to signal that the variable is not part of this binding.
        if (7 == variableId) {
            setViewModel((ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses OR so that a pending invalidateAll bit (0x2) survives; for example, 0x2 | 0x1
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags are cleared together. A setViewModel call made
        // during the apply step sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelBackClick = null;
        BindingCommand viewModelAlbumClick = null;
        ScanViewModel viewModel = mViewModel;
        // Mask 0x3 matches a new viewModel or invalidateAll; a null viewModel leaves
        // viewModelBackClick and viewModelAlbumClick null, and
        // those nulls are still applied.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBackClick()
                    viewModelBackClick = viewModel.getBackClick();
                    // read viewModel.getAlbumClick()
                    viewModelAlbumClick = viewModel.getAlbumClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.toolbarBack, viewModelBackClick, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelAlbumClick, false);
        }
    }
}
