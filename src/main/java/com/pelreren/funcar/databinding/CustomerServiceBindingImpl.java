/*
 * Binds a CustomerServiceViewModel to a customer-service screen: three observable strings fill
 * three TextViews, a command becomes the click handler of a LinearLayout, and the model itself
 * goes to an included toolbar. Each observable is registered in its own local slot, so a change to
 * one raises only its own bit in mDirtyFlags. executeBindings then re-reads and re-applies only
 * the values whose bit, or the model or invalidate bit, is set. Setting a new model re-registers
 * all three observables against the new instance.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelreren.funcar.R;

public class CustomerServiceBindingImpl extends CustomerServiceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: indices 0 to 4 hold the root, the clickable row and three text views, and index 5
    // holds the included toolbar under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.pelreren.funcar.databinding.LayoutToolbarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;

  /**
   * Bits: 0x1 weChatService, 0x2 phoneService, 0x4 serviceTime, 0x8 view model, 0x10 full
   * invalidation; -1 sets them all for the first pass.
   */
  private long mDirtyFlags = -1L;

  public CustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local observable slots, one for each ObservableField that executeBindings registers.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[5];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    // Each setTag(null) clears the marker tag that mapBindings used to find that view.
    this.mboundView01.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The invalidate bit alone is enough because every mask in executeBindings includes 0x10.
        mDirtyFlags = 0x10L;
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
      setViewModel((com.pelreren.funcar.module.me.service.CustomerServiceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.pelreren.funcar.module.me.service.CustomerServiceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
    // Slot numbers match the updateRegistration calls in executeBindings; a true result makes the
    // framework schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelWeChatService((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelPhoneService((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelServiceTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelWeChatService(androidx.databinding.ObservableField<java.lang.String> ViewModelWeChatService, int fieldId) {
    // Only field id 0 raises the bit; any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhoneService(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneService, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelServiceTime(androidx.databinding.ObservableField<java.lang.String> ViewModelServiceTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelWeChatService = null;
    java.lang.String viewModelWeChatServiceGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPhoneService = null;
    java.lang.String viewModelPhoneServiceGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelServiceTime = null;
    com.pelreren.core.binding.command.BindingCommand viewModelServiceHotLineAction = null;
    com.pelreren.funcar.module.me.service.CustomerServiceViewModel viewModel = mViewModel;
    java.lang.String viewModelServiceTimeGet = null;

    // 0x1f covers every bit. Each inner mask pairs one field bit with the model bit (0x8) and the
    // invalidate bit (0x10), so a new model refreshes everything.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.weChatService
                viewModelWeChatService = (viewModel != null) ? viewModel.getWeChatService() : null;
                // Moving slot 0 to the new field drops the listener on the old one; with a null
                // model the slot is emptied and the text becomes null.
                updateRegistration(0, viewModelWeChatService);


                // read viewModel.weChatService.get()
                viewModelWeChatServiceGet = (viewModelWeChatService != null) ? viewModelWeChatService.get() : null;
        }
        // Example: a phoneService change sets only 0x2; 0x2 & 0x1a is nonzero while 0x19, 0x1c and
        // 0x18 all miss, so only mboundView2 is refreshed.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.phoneService
                viewModelPhoneService = (viewModel != null) ? viewModel.getPhoneService() : null;
                updateRegistration(1, viewModelPhoneService);


                // read viewModel.phoneService.get()
                viewModelPhoneServiceGet = (viewModelPhoneService != null) ? viewModelPhoneService.get() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel.serviceTime
                viewModelServiceTime = (viewModel != null) ? viewModel.getServiceTime() : null;
                updateRegistration(2, viewModelServiceTime);


                // read viewModel.serviceTime.get()
                viewModelServiceTimeGet = (viewModelServiceTime != null) ? viewModelServiceTime.get() : null;
        }
        // The command is read without any registration, so replacing it inside the same model goes
        // unnoticed until the model is set again or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

                // read viewModel.serviceHotLineAction
                viewModelServiceHotLineAction = (viewModel != null) ? viewModel.getServiceHotLineAction() : null;
        }
    }
    // The toolbar and the click handler depend only on the model reference, so changes that touch
    // only a field skip them.
    if ((dirtyFlags & 0x18L) != 0) {

        this.mboundView0.setToolBar(viewModel);
        com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelServiceHotLineAction, false);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // Phone text goes to mboundView2, WeChat text to mboundView3 and service time to
        // mboundView4.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneServiceGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelWeChatServiceGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelServiceTimeGet);
    }
    // Runs the toolbar's pending bindings in this same pass, including the setToolBar call above.
    executeBindingsOn(mboundView0);
  }
}
