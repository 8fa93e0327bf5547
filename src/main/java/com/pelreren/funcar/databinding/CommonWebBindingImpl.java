/*
 * Implements CommonWebBinding for a layout whose only bound content is an included toolbar
 * binding. Setting the view model or invalidating raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads the flags once, passes the model to the toolbar through
 * setToolBar, and then runs the toolbar's own pending bindings.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelreren.funcar.R;

public class CommonWebBindingImpl extends CommonWebBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two slots: index 0 is the root LinearLayout and index 1 is the included layout_toolbar
    // binding, which sits under the root (include index 0).
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.pelreren.funcar.databinding.LayoutToolbarBinding mboundView0;

  /**
   * Bit 0x1 marks a new view model and 0x2 marks a full invalidation; starting at -1 sets every
   * bit, so the first pass skips nothing.
   */
  private long mDirtyFlags = -1L;

  public CommonWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CommonWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.mboundView0 = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.rootView.setTag(null);
    setRootTag(root);
    // Runs last so rootView and mboundView0 are assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the id that setViewModel reports through notifyPropertyChanged is accepted; any other
    // id changes nothing and returns false.
    if (7 == variableId) {
      setViewModel((com.pelreren.funcar.module.common.web.CommonWebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.pelreren.funcar.module.common.web.CommonWebViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Resetting inside the lock means a flag raised while the bindings run is kept for the next
      // pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.pelreren.funcar.module.common.web.CommonWebViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setViewModel only 0x1 is set, and 0x1 & 0x3 is nonzero, so the
            // toolbar receives the new model, even a null one.
            mboundView0.setToolBar(viewModel);
    }
    executeBindingsOn(mboundView0);
  }
}
