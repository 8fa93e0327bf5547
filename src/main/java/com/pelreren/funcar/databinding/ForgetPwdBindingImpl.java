/*
 * Connects the forget-password screen's views to a ForgetPwdViewModel in both directions. The view
 * model's observable phone, code, password, password-visibility flag and get-code text and enabled
 * state are pushed into the edit texts, the checkbox and the get-code button. User typing and
 * checkbox toggles are written back through inverse listeners. Each change sets a bit in
 * mDirtyFlags, and executeBindings snapshots and clears those bits, then re-reads and applies only
 * the values whose bits are set. The included toolbar binding is kept in step: it is invalidated
 * with this binding, given the lifecycle owner and view model, and executed at the end of every
 * pass.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.pelreren.core.binding.command.BindingCommand;
import com.pelreren.core.binding.viewadpater.view.ViewAdapter;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.user.pwd.ForgetPwdViewModel;

public class ForgetPwdBindingImpl extends ForgetPwdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar layout included under the root (slot 0) is created as its own binding and
        // stored in slot 12, which the constructor reads back as toolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {12},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression still get slots, 10 and 11, so the constructor
        // can pass them to the superclass as the two line views.
        sViewsWithIds.put(R.id.iv_line2, 10);
        sViewsWithIds.put(R.id.iv_line, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.EditText phoneEdit;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.RelativeLayout mboundView6;
    private final android.widget.TextView mboundView9;
    private final com.pelreren.funcar.databinding.LayoutToolbarBinding toolbarBinding;
    /**
     * Bit layout: 0x1 codeText, 0x2 code, 0x4 isPwdShow, 0x8 codeEnabled, 0x10 phone, 0x20
     * password, 0x40 view model replaced, 0x80 full refresh; the all-ones start value is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 13 views or bindings indexed by the
        // slot numbers declared in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, that executeBindings registers through
        // updateRegistration and onFieldChange decodes.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // The tags held the layout's binding markers that mapBindings used to find these views;
        // they are cleared once each view is captured.
        this.cbShow.setTag(null);
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.toolbarBinding = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[12];
        // Marks the toolbar as owned by this binding, so its updates are driven from here, as
        // executeBindings does with executeBindingsOn.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGetCode.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Schedules the first full pass; nothing from the view model reaches the views until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 rather than OR-ing is enough, because every mask tested in
                // executeBindings includes 0x80, so a full pass re-reads all values and attaches
                // the listeners.
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately.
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
        // Pending work in the included toolbar counts as pending here, so a caller waiting on this
        // binding also waits for the toolbar.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted and routed to setViewModel; any other id returns false
        // and is ignored.
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.user.pwd.ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.pelreren.funcar.module.user.pwd.ForgetPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every field mask, so the next pass re-reads all fields and moves each
            // observer registration onto the new view model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 codeText, 1
        // code, 2 isPwdShow, 3 codeEnabled, 4 phone, 5 password; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPwdShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCodeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeText, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports on set; any other id returns
        // false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // Bit 0x2 makes the next pass re-read code and refresh only etCode.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPwdShow(androidx.databinding.ObservableBoolean ViewModelIsPwdShow, int fieldId) {
        // Bit 0x4 makes the next pass refresh only cbShow's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeEnabled(androidx.databinding.ObservableBoolean ViewModelCodeEnabled, int fieldId) {
        // Bit 0x8 makes the next pass refresh only tvGetCode's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Bit 0x10 makes the next pass refresh only phoneEdit's text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Bit 0x20 makes the next pass refresh only etPassword's text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelCodeText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPwdShow = false;
        java.lang.String ViewModelCode = null;
        BindingCommand ViewModelGetCodeClickCom = null;
        BindingCommand ViewModelConfirmCom = null;
        boolean ViewModelCodeEnabledGet = false;
        java.lang.String ViewModelPhoneGet = null;
        // The view model is read once into a local; if it is null, every value stays at its
        // default here: null text and false booleans.
        com.pelreren.funcar.module.user.pwd.ForgetPwdViewModel ViewModel = mViewModel;
        java.lang.String ViewModelPassword = null;

        // 0xff covers every bit; if none is set, there is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // read ViewModel.codeText
                ObservableField<String> codeText = (ViewModel != null) ? ViewModel.getCodeText() : null;
                // updateRegistration moves observer slot 0 onto the current codeText field and
                // drops any earlier one, so later sets reach onFieldChange; a null field leaves
                // the slot unobserved.
                updateRegistration(0, codeText);
                if (codeText != null) {
                    ViewModelCodeText = codeText.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read ViewModel.code
                ObservableField<String> code = (ViewModel != null) ? ViewModel.getCode() : null;
                updateRegistration(1, code);
                if (code != null) {
                    ViewModelCode = code.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read ViewModel.isPwdShow
                ObservableBoolean pwdShow = (ViewModel != null) ? ViewModel.isPwdShow() : null;
                updateRegistration(2, pwdShow);
                if (pwdShow != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPwdShow = pwdShow.get();
                }
            }
            // Click commands are plain getters, not observables, so they are re-read only on a
            // view model change or a full refresh (0x40 or 0x80).
            if ((dirtyFlags & 0xc0L) != 0) {
                // read ViewModel.getCodeClick
                ViewModelGetCodeClickCom = (ViewModel != null) ? ViewModel.getGetCodeClick() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read ViewModel.getCodeEnabled()
                ObservableBoolean codeEnabled = (ViewModel != null) ? ViewModel.getCodeEnabled() : null;
                updateRegistration(3, codeEnabled);
                if (codeEnabled != null) {
                    // read ViewModel.getCodeEnabled().get()
                    ViewModelCodeEnabledGet = codeEnabled.get();
                }
            }
            // Example: after the user edits the phone, only 0x10 is set; 0x10 & 0xd0 is nonzero
            // while 0xc1, 0xc2, 0xc4, 0xc8 and 0xe0 all give zero, so only phoneEdit is updated
            // below.
            if ((dirtyFlags & 0xd0L) != 0) {
                // read ViewModel.phone
                ObservableField<String> phone = (ViewModel != null) ? ViewModel.getPhone() : null;
                updateRegistration(4, phone);
                if (phone != null) {
                    ViewModelPhoneGet = phone.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read ViewModel.password
                ObservableField<String> password = (ViewModel != null) ? ViewModel.getPassword() : null;
                updateRegistration(5, password);
                if (password != null) {
                    ViewModelPassword = password.get();
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                // read ViewModel.confirmClick
                ViewModelConfirmCom = (ViewModel != null) ? ViewModel.getConfirmClick() : null;
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbShow, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPwdShow);
        }
        // Listeners are attached only on a full refresh, which the constructor guarantees, and
        // they stay attached afterwards; each one feeds user input back into the view model.
        if ((dirtyFlags & 0x80L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.cbShow, (CompoundButton.OnCheckedChangeListener) null, cbShowCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etCodetextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneEdittextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, ViewModelCode);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, ViewModelPassword);
        }
        // The toolbar receives this view model, and the confirm view and tvGetCode receive their
        // commands, only when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {
            toolbarBinding.setToolBar(ViewModel);
            ViewAdapter.onClickCommand(this.mboundView9, ViewModelConfirmCom, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.tvGetCode, ViewModelGetCodeClickCom, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, ViewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.tvGetCode.setEnabled(ViewModelCodeEnabledGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, ViewModelCodeText);
        }
        // Runs the toolbar's pending bindings now, so it updates in the same pass as this layout.
        executeBindingsOn(toolbarBinding);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbShowCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.isPwdShow
            boolean cbShowChecked = cbShow.isChecked();
            ForgetPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelIsPwdShow = viewModel.isPwdShow();
                if (viewModelIsPwdShow != null) {
                    viewModelIsPwdShow.set(cbShowChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etCodetextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.code
            java.lang.String etCodetextString = TextViewBindingAdapter.getTextString(etCode);
            ForgetPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.set(etCodetextString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.password
            java.lang.String etPasswordtextString = TextViewBindingAdapter.getTextString(etPassword);
            ForgetPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(etPasswordtextString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneEdittextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.phone
            java.lang.String phoneEdittextString = TextViewBindingAdapter.getTextString(phoneEdit);
            ForgetPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.set(phoneEdittextString);
                }
            }
        }
    };
}
