/*
 * Binds the login layout to a LoginViewModel in both directions: eight observable fields drive the
 * text, checked state, visibility and enablement of the views, and listeners on the edit texts,
 * check boxes and radio buttons write user input back into those fields. A change on an
 * observable's slot sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the bits under the lock, re-reads only the matching fields and updates only their
 * views. Replacing the view model re-reads every field, and a full invalidate also attaches the
 * two-way listeners.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelreren.core.binding.command.BindingCommand;
import com.pelreren.core.binding.viewadpater.view.ViewAdapter;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.user.login.LoginViewModel;

/**
 * Views that bindings reach but LoginBinding does not expose are kept in the private mboundView
 * fields at the end of the class.
 */
public class LoginBindingImpl extends LoginBinding {

    /**
     * The layout has no included layouts, so mapBindings is given null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views without binding expressions to their slots (14–17) in the bindings
     * array, so mapBindings can place them even though they carry no binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_line, 14);
        sViewsWithIds.put(R.id.iv_line2, 15);
        sViewsWithIds.put(R.id.tv_agree_text, 16);
        sViewsWithIds.put(R.id.tv_no_account, 17);
    }


    /**
     * Bits waiting for a rebind. 0x1–0x80 are the eight observables in slot order (codeText,
     * isPwdShow, code, codeEnabled, phone, password, isSmsLogin, isAgree), 0x100 marks a new view
     * model and 0x200 a full refresh. The field starts with every bit set, and the constructor's
     * invalidateAll replaces that with 0x200.
     */
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the number of view slots, indices 0 to 17, matching the highest index used in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // 8 is the number of observable slots; it must match cases 0–7 in onFieldChange and the
        // updateRegistration indices in executeBindings.
        super(bindingComponent, root, 8
                , (AppCompatCheckBox) bindings[6]
                , (EditText) bindings[11]
                , (EditText) bindings[7]
                , (View) bindings[14]
                , (View) bindings[15]
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[10]
                , (TextView) bindings[17]
               );
        // Clearing the tags removes the layout tags that mapBindings used to locate each view;
        // setRootTag then ties the root view to this binding.
        this.cbShow.setTag(null);
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AppCompatCheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rbPassword.setTag(null);
        this.rbSms.setTag(null);
        this.tvGetCode.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the two-way listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned, not OR-ed, so any earlier bits are replaced. 0x200 alone
                // still matches every mask in executeBindings, because each mask includes 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener-only 0x200.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and it is routed to setViewModel. Any other id leaves
        // state unchanged and reports false, so the caller can tell the variable does not belong
        // to this layout.
        if (7 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every field mask, so the next pass re-reads all observables from the new
            // view model and re-registers each slot against it.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 7 changed, before scheduling the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration, and each case sets that
        // slot's bit. Returning false for an unknown slot means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPwdShow((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCodeEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSmsLogin((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsAgree((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeText(ObservableField<String> ViewModelCodeText, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // alone. Every handler below follows the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPwdShow(ObservableBoolean ViewModelIsPwdShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeEnabled(ObservableBoolean ViewModelCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSmsLogin(ObservableBoolean ViewModelIsSmsLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgree(ObservableBoolean ViewModelIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs therefore sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If the view model is null, every value below keeps its default (null string, false, 0,
        // null command), and those defaults are still applied to the views.
        LoginViewModel viewModel = mViewModel;
        String viewModelCodeTextGet = null;
        boolean viewModelIsPwdShowGet = false;
        String viewModelCodeGet = null;
        boolean viewModelCodeEnabledGet = false;
        BindingCommand viewModelLoginClick = null;
        BindingCommand viewModelForgetPwdClick = null;
        BindingCommand viewModelGetCodeClick = null;
        String viewModelPhoneGet = null;
        String viewModelPasswordGet = null;
        boolean viewModelIsSmsLoginGet = false;
        boolean viewModelIsSmsLoginNot = false;
        int viewModelIsSmsLoginViewINVISIBLEViewVISIBLE = 0;
        int viewModelIsSmsLoginViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsAgreeGet = false;

        // 0x3ff covers the eight field bits plus 0x100 and 0x200; with none of them set there is
        // nothing to read.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask pairs one field bit with 0x300, so a field is re-read when it changed,
            // when the view model was replaced, or on a full refresh. Example: setViewModel leaves
            // 0x100, and 0x100 & 0x301 is non-zero, so codeText is read again.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> viewModelCodeText = null;
                if (viewModel != null) {
                    viewModelCodeText = viewModel.getCodeText();
                }
                // Points slot 0 at the current field, or at nothing when the field is null, so
                // later set() calls on that field reach onFieldChange case 0.
                updateRegistration(0, viewModelCodeText);
                if (viewModelCodeText != null) {
                    viewModelCodeTextGet = viewModelCodeText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableBoolean viewModelIsPwdShow = null;
                if (viewModel != null) {
                    viewModelIsPwdShow = viewModel.isPwdShow();
                }
                updateRegistration(1, viewModelIsPwdShow);
                if (viewModelIsPwdShow != null) {
                    viewModelIsPwdShowGet = viewModelIsPwdShow.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> viewModelCode = null;
                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                }
                updateRegistration(2, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableBoolean viewModelCodeEnabled = null;
                if (viewModel != null) {
                    viewModelCodeEnabled = viewModel.getCodeEnabled();
                }
                updateRegistration(3, viewModelCodeEnabled);
                if (viewModelCodeEnabled != null) {
                    viewModelCodeEnabledGet = viewModelCodeEnabled.get();
                }
            }
            // The three commands are not observable fields, so they have no slot. They are
            // refreshed only when the view model changes or on a full refresh.
            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        viewModelLoginClick = viewModel.getLoginClick();
                        viewModelForgetPwdClick = viewModel.getForgetPwdClick();
                        viewModelGetCodeClick = viewModel.getGetCodeClick();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(4, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(5, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableBoolean viewModelIsSmsLogin = null;
                if (viewModel != null) {
                    viewModelIsSmsLogin = viewModel.isSmsLogin();
                }
                updateRegistration(6, viewModelIsSmsLogin);
                if (viewModelIsSmsLogin != null) {
                    viewModelIsSmsLoginGet = viewModelIsSmsLogin.get();
                }
                    if(viewModelIsSmsLoginGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                // code input row is shown for SMS login, password row otherwise
                viewModelIsSmsLoginViewVISIBLEViewINVISIBLE = ((viewModelIsSmsLoginGet) ? (View.VISIBLE) : (View.INVISIBLE));
                // The password radio button takes the inverse of isSmsLogin, so exactly one of the
                // two buttons is checked after a pass.
                viewModelIsSmsLoginNot = !viewModelIsSmsLoginGet;
                // Example: isSmsLogin true gives mboundView5 INVISIBLE and mboundView9 VISIBLE,
                // and false swaps them. INVISIBLE keeps each row's space in the layout.
                viewModelIsSmsLoginViewINVISIBLEViewVISIBLE = ((viewModelIsSmsLoginGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableBoolean viewModelIsAgree = null;
                if (viewModel != null) {
                    viewModelIsAgree = viewModel.isAgree();
                }
                updateRegistration(7, viewModelIsAgree);
                if (viewModelIsAgree != null) {
                    viewModelIsAgreeGet = viewModelIsAgree.get();
                }
            }
        }
        // Views are written only after all values are read. Each write uses the same mask as its
        // read above, so a view is touched only when its value was re-read in this pass.
        if ((dirtyFlags & 0x302L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbShow, viewModelIsPwdShowGet);
        }
        // Two-way listeners are attached only on a full refresh, not on every field change. The
        // listeners read mViewModel when they fire, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.cbShow, (CompoundButton.OnCheckedChangeListener)null, cbShowandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView13, (CompoundButton.OnCheckedChangeListener)null, mboundView13androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbPassword, (CompoundButton.OnCheckedChangeListener)null, rbPasswordandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbSms, (CompoundButton.OnCheckedChangeListener)null, rbSmsandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Binds the login, forget-password and get-code commands to mboundView12, mboundView8
            // and tvGetCode; null commands are passed through unchanged when the view model is
            // null.
            ViewAdapter.onClickCommand(this.mboundView12, viewModelLoginClick, false);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelForgetPwdClick, false);
            ViewAdapter.onClickCommand(this.tvGetCode, viewModelGetCodeClick, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelIsAgreeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // mboundView5 follows the inverse of isSmsLogin, and mboundView9 follows it directly.
            this.mboundView5.setVisibility(viewModelIsSmsLoginViewINVISIBLEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelIsSmsLoginViewVISIBLEViewINVISIBLE);
            CompoundButtonBindingAdapter.setChecked(this.rbPassword, viewModelIsSmsLoginNot);
            CompoundButtonBindingAdapter.setChecked(this.rbSms, viewModelIsSmsLoginGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // tvGetCode's enabled state follows codeEnabled and its text follows codeText, each on
            // its own bit, so either can update without the other.
            this.tvGetCode.setEnabled(viewModelCodeEnabledGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.tvGetCode, viewModelCodeTextGet);
        }
    }
    // Two-way binding listeners
    private InverseBindingListener cbShowandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isPwdShow
            boolean isChecked = cbShow.isChecked();
            // Reads mViewModel when the edit happens, not when the listener was created, so the
            // edit goes to the current view model. A null view model or null field drops the edit.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelIsPwdShow = viewModel.isPwdShow();
                if (viewModelIsPwdShow != null) {
                    // Setting the field fires onFieldChange, which marks bit 0x2 and schedules a
                    // pass that writes the same value back to cbShow.
                    viewModelIsPwdShow.set(isChecked);
                }
            }
        }
    };
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            String etCodeGetTextString = TextViewBindingAdapter.getTextString(etCode);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    // The text goes into code; bit 0x4 then schedules a rebind of etCode.
                    viewModelCode.set(etCodeGetTextString);
                }
            }
        }
    };
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String etPasswordGetTextString = TextViewBindingAdapter.getTextString(etPassword);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    // The same path applies for password, through bit 0x20.
                    viewModelPassword.set(etPasswordGetTextString);
                }
            }
        }
    };
    private InverseBindingListener mboundView13androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isAgree
            boolean isChecked = mboundView13.isChecked();
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelIsAgree = viewModel.isAgree();
                if (viewModelIsAgree != null) {
                    // The same path applies for isAgree, through bit 0x80.
                    viewModelIsAgree.set(isChecked);
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            String mboundView4GetTextString = TextViewBindingAdapter.getTextString(mboundView4);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    // The same path applies for phone, through bit 0x10.
                    viewModelPhone.set(mboundView4GetTextString);
                }
            }
        }
    };
    private InverseBindingListener rbPasswordandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of !viewModel.isSmsLogin
            boolean isChecked = rbPassword.isChecked();
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelIsSmsLogin = viewModel.isSmsLogin();
                if (viewModelIsSmsLogin != null) {
                    // Checking the password button sets isSmsLogin false, and unchecking it sets
                    // true. Both radio buttons write the same field, each through its own
                    // polarity.
                    viewModelIsSmsLogin.set(!isChecked);
                }
            }
        }
    };
    private InverseBindingListener rbSmsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isSmsLogin
            boolean isChecked = rbSms.isChecked();
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelIsSmsLogin = viewModel.isSmsLogin();
                if (viewModelIsSmsLogin != null) {
                    // Checking the SMS button sets isSmsLogin true; bit 0x40 then refreshes both
                    // buttons and both rows.
                    viewModelIsSmsLogin.set(isChecked);
                }
            }
        }
    };
    // bound data storage
    private final LinearLayout mboundView0;
    /**
     * These views are bound by index and have no public field in LoginBinding. 12 and 8 take click
     * commands, 13 follows isAgree, 4 follows phone, and 5 and 9 take the visibility toggles.
     */
    private final TextView mboundView12;
    private final AppCompatCheckBox mboundView13;
    private final LinearLayout mboundView3;
    private final EditText mboundView4;
    private final RelativeLayout mboundView5;
    private final TextView mboundView8;
    private final RelativeLayout mboundView9;
}
