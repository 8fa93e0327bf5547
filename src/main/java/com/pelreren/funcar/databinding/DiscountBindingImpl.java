/*
 * Implements DiscountBinding for a layout that has an included toolbar and three views reached by
 * id. The only binding work is handing the view model to the toolbar: setViewModel or
 * invalidateAll raises a dirty bit and requests a rebind, and executeBindings forwards the model
 * and then runs the toolbar's own bindings. The tab layout, the pager and the text view are only
 * looked up in the constructor and passed to the base class.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelreren.funcar.R;

public class DiscountBindingImpl extends DiscountBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root LinearLayout, 1 is the included toolbar, and 2 to 4 are the views
    // listed in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
    // Views that have ids but no expressions are found by id into slots 2 to 4, which feed the
    // base constructor's public fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.discountTv, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }
  // views
  @NonNull
  private final com.pelreren.funcar.databinding.LayoutToolbarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;

  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidation; -1 forces the first pass to apply
   * everything.
   */
  private long mDirtyFlags = -1L;

  public DiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable slots, so nothing is ever registered and onFieldChange can always
    // return false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.mboundView0 = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    // Called after every field is assigned, so the first scheduled rebind finds the toolbar
    // binding in place.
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
    if (7 == variableId) {
      setViewModel((com.pelreren.funcar.module.me.discount.DiscountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.pelreren.funcar.module.me.discount.DiscountViewModel ViewModel) {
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
      mDirtyFlags = 0;
    }
    com.pelreren.funcar.module.me.discount.DiscountViewModel viewModel = mViewModel;
    // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the toolbar is given the
    // current model again.
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView0.setToolBar(viewModel);
    }
    executeBindingsOn(mboundView0);
  }
}
