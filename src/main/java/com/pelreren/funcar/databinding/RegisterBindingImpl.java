/*
 * Keeps a registration form's views and a RegisterViewModel in two-way sync. Each of nine
 * view-model observables owns one bit of mDirtyFlags: 1 codeText, 2 inviteCode, 4 code, 8
 * isPwdShow, 16 isAgree, 32 codeEnabled, 64 phone, 128 isInviteCodeOption and 256 password. Bit
 * 512 marks a new view model and 1024 a full invalidation, and setting any of these bits requests
 * a rebind. executeBindings then takes and clears the flags, re-reads only the observables whose
 * masks match, and pushes their values into the views. In the other direction, the
 * InverseBindingListener fields copy user edits and checkbox toggles back into the same
 * observables.
 */
package com.pelreren.funcar.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelreren.funcar.module.user.reg.RegisterViewModel;

public class RegisterBindingImpl extends RegisterBinding {

    /**
     * No included layouts are used, so mapBindings gets null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps views that have ids but no bound expressions to slots 14 to 16 of the 17-slot array
        // that mapBindings fills, so they can be handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_line2, 14);
        sViewsWithIds.put(R.id.iv_line, 15);
        sViewsWithIds.put(R.id.tv_agree_text, 16);
    }

    /**
     * Views that carry bindings but are held only by this class; the number in each name is the
     * view's slot in the bindings array.
     */
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final LinearLayout mboundView10;
    private final EditText mboundView11;
    private final TextView mboundView12;
    private final AppCompatCheckBox mboundView13;
    private final LinearLayout mboundView2;
    private final EditText mboundView3;
    private final RelativeLayout mboundView4;
    private final RelativeLayout mboundView7;
    /**
     * Bit set of pending changes, using the bits listed at the top; it is read and written only
     * inside synchronized (this).
     */
    private long mDirtyFlags;

    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 17-element array: slots 0 to 13
        // from the layout's binding tags and 14 to 16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count, one slot per observable that updateRegistration and
        // onFieldChange use (0 to 8); the remaining arguments are the views the superclass exposes
        // by name.
        super(bindingComponent, root, 9, (androidx.appcompat.widget.AppCompatCheckBox) bindings[8], (android.widget.EditText) bindings[6], (android.widget.EditText) bindings[9], (android.view.View) bindings[15], (android.view.View) bindings[14], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[5]);
        // -1L marks everything dirty until invalidateAll replaces it with 1024 at the end of
        // construction.
        this.mDirtyFlags = -1L;
        // Clearing the tag removes the marker that mapBindings used to locate each view.
        this.cbShow.setTag(null);
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AppCompatCheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvGetCode.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which reads the view model (null until setViewModel
        // is called) and attaches the two-way listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1024 is part of every mask in executeBindings, so this single bit forces every view
            // to be refreshed and the listeners to be re-attached.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit has not yet been consumed by executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the same id that setViewModel reports through notifyPropertyChanged; any other id
        // returns false, telling the caller that this layout has no such variable.
        if (7 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RegisterViewModel ViewModel) {
        // Bit 512 then makes the next pass re-read and re-register every observable on the new
        // instance and fetch its click commands again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // maps that slot to its dirty bit. Returning true lets the base class request a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCodeText((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelInviteCode((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelCode((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelIsPwdShow((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsAgree((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelCodeEnabled((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelIsInviteCodeOption((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelPassword((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCodeText(ObservableField<String> mViewModelCodeText, int fieldId) {
        // Only fieldId 0, the whole-value change that set on an observable reports, marks bit 1;
        // other ids return false and cause no rebind. The methods below follow the same pattern,
        // each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInviteCode(ObservableField<String> mViewModelInviteCode, int fieldId) {
        // Bit 2 refreshes the invite-code field's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCode(ObservableField<String> mViewModelCode, int fieldId) {
        // Bit 4 refreshes etCode's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPwdShow(ObservableBoolean mViewModelIsPwdShow, int fieldId) {
        // Bit 8 refreshes cbShow's checked state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAgree(ObservableBoolean mViewModelIsAgree, int fieldId) {
        // Bit 16 refreshes the agreement checkbox.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCodeEnabled(ObservableBoolean mViewModelCodeEnabled, int fieldId) {
        // Bit 32 refreshes tvGetCode's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> mViewModelPhone, int fieldId) {
        // Bit 64 refreshes the phone field's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsInviteCodeOption(ObservableBoolean mViewModelIsInviteCodeOption, int fieldId) {
        // Bit 128 picks the invite-code field's hint.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> mViewModelPassword, int fieldId) {
        // Bit 256 refreshes etPassword's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        String mViewModelInviteCodeGet;
        String mViewModelCodeGet;
        boolean mViewModelIsPwdShowGet;
        BindingCommand mViewModelRegisterClick;
        String mViewModelPasswordGet;
        BindingCommand mViewModelCloseClick;
        String mViewModelCodeTextGet;
        BindingCommand mViewModelGetCodeClick;
        boolean mViewModelCodeEnabledGet;
        String mViewModelPhoneGet;
        boolean mViewModelIsAgreeGet;
        long dirtyFlags;
        String mViewModelIsInviteCodeOptionGetNull;
        long dirtyFlags2;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once per pass. If it is null, every observable resolves to null, updateRegistration
        // drops the previous listener, and the views receive null text and false states.
        RegisterViewModel viewModel = this.mViewModel;
        String passwordValue = null;
        boolean pwdShowValue = false;
        BindingCommand registerClickValue = null;
        String codeTextValue = null;
        BindingCommand getCodeClickValue = null;
        boolean codeEnabledValue = false;
        BindingCommand closeClickValue = null;
        String inviteCodeValue = null;
        String phoneValue = null;
        String codeValue = null;
        boolean agreeValue = false;
        // 2047 covers bits 1 through 1024. With none of them set, nothing is read and every local
        // takes its default in the else branch.
        if ((2047 & dirtyFlags) != 0) {
            // 1537 = 1024 + 512 + 1: codeText is re-read when it changed, when the view model was
            // replaced or when everything was invalidated. Each mask below is built the same way
            // from its own bit.
            if ((dirtyFlags & 1537) != 0) {
                androidx.databinding.ObservableField<java.lang.String> codeTextField = viewModel != null ? viewModel.getCodeText() : null;
                // Re-registering slot 0 moves the change listener to whichever field instance the
                // current view model returns.
                updateRegistration(0, codeTextField);
                if (codeTextField != null) {
                    codeTextValue = codeTextField.get();
                }
            }
            if ((dirtyFlags & 1538) != 0) {
                androidx.databinding.ObservableField<java.lang.String> inviteCodeField = viewModel != null ? viewModel.getInviteCode() : null;
                updateRegistration(1, inviteCodeField);
                if (inviteCodeField != null) {
                    inviteCodeValue = inviteCodeField.get();
                }
            }
            if ((dirtyFlags & 1540) != 0) {
                androidx.databinding.ObservableField<java.lang.String> codeField = viewModel != null ? viewModel.getCode() : null;
                updateRegistration(2, codeField);
                if (codeField != null) {
                    codeValue = codeField.get();
                }
            }
            if ((dirtyFlags & 1544) != 0) {
                androidx.databinding.ObservableBoolean pwdShowField = viewModel != null ? viewModel.isPwdShow() : null;
                updateRegistration(3, pwdShowField);
                if (pwdShowField != null) {
                    pwdShowValue = pwdShowField.get();
                }
            }
            if ((dirtyFlags & 1552) != 0) {
                androidx.databinding.ObservableBoolean agreeField = viewModel != null ? viewModel.isAgree() : null;
                updateRegistration(4, agreeField);
                if (agreeField != null) {
                    agreeValue = agreeField.get();
                }
            }
            if ((dirtyFlags & 1568) != 0) {
                androidx.databinding.ObservableBoolean codeEnabledField = viewModel != null ? viewModel.getCodeEnabled() : null;
                updateRegistration(5, codeEnabledField);
                if (codeEnabledField != null) {
                    codeEnabledValue = codeEnabledField.get();
                }
            }
            if ((dirtyFlags & 1600) != 0) {
                androidx.databinding.ObservableField<java.lang.String> phoneField = viewModel != null ? viewModel.getPhone() : null;
                updateRegistration(6, phoneField);
                if (phoneField != null) {
                    phoneValue = phoneField.get();
                }
            }
            // 1536 = 1024 + 512 only: the click commands come from plain getters with no
            // observable, so they are refreshed only for a new view model or a full invalidation.
            if ((dirtyFlags & 1536) != 0) {
                if (viewModel != null) {
                    registerClickValue = viewModel.getRegisterClick();
                    closeClickValue = viewModel.getCloseClick();
                    getCodeClickValue = viewModel.getGetCodeClick();
                }
            }
            if ((dirtyFlags & 1664) != 0) {
                androidx.databinding.ObservableBoolean inviteCodeOptionField = viewModel != null ? viewModel.isInviteCodeOption() : null;
                updateRegistration(7, inviteCodeOptionField);
                // A null observable counts as false.
                boolean androidxDatabindingViewDataBindingSafeUnboxIsInviteCodeOptionGet = inviteCodeOptionField != null ? inviteCodeOptionField.get() : false;
                if ((dirtyFlags & 1664) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsInviteCodeOptionGet) {
                        dirtyFlags2 = dirtyFlags | 4096;
                    } else {
                        dirtyFlags2 = dirtyFlags | 2048;
                    }
                    dirtyFlags = dirtyFlags2;
                }
                // Example: if isInviteCodeOption is true, the hint is reg_input_invite_code; if it
                // is false or the field is null, the hint is reg_input_invite_code_optional. Both
                // strings are looked up through mboundView11's resources.
                if (androidxDatabindingViewDataBindingSafeUnboxIsInviteCodeOptionGet) {
                    mViewModelIsInviteCodeOptionGetNull = this.mboundView11.getResources().getString(R.string.reg_input_invite_code);
                } else {
                    mViewModelIsInviteCodeOptionGetNull = this.mboundView11.getResources().getString(R.string.reg_input_invite_code_optional);
                }
            } else {
                // The hint setter below is guarded by the same 1664 mask, so this null never
                // reaches the view.
                mViewModelIsInviteCodeOptionGetNull = null;
            }
            if ((dirtyFlags & 1792) != 0) {
                androidx.databinding.ObservableField<java.lang.String> passwordField = viewModel != null ? viewModel.getPassword() : null;
                updateRegistration(8, passwordField);
                if (passwordField != null) {
                    passwordValue = passwordField.get();
                }
            }
            mViewModelIsAgreeGet = agreeValue;
            mViewModelPasswordGet = passwordValue;
            mViewModelCodeGet = codeValue;
            mViewModelGetCodeClick = getCodeClickValue;
            mViewModelCodeTextGet = codeTextValue;
            mViewModelInviteCodeGet = inviteCodeValue;
            mViewModelCodeEnabledGet = codeEnabledValue;
            mViewModelRegisterClick = registerClickValue;
            mViewModelPhoneGet = phoneValue;
            mViewModelIsPwdShowGet = pwdShowValue;
            mViewModelCloseClick = closeClickValue;
        } else {
            // These defaults only make every local definitely assigned. Each view update below
            // uses a mask inside 2047, so none of them runs on this path.
            mViewModelCodeEnabledGet = false;
            mViewModelInviteCodeGet = null;
            mViewModelIsPwdShowGet = false;
            mViewModelIsAgreeGet = false;
            mViewModelPhoneGet = null;
            mViewModelGetCodeClick = null;
            mViewModelIsInviteCodeOptionGetNull = null;
            mViewModelCodeGet = null;
            mViewModelRegisterClick = null;
            mViewModelCodeTextGet = null;
            mViewModelPasswordGet = null;
            mViewModelCloseClick = null;
        }
        // isPwdShow drives cbShow's checked state.
        if ((dirtyFlags & 1544) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbShow, mViewModelIsPwdShowGet);
        }
        // Listeners are attached only under bit 1024, not when the view model changes, because
        // each listener reads this.mViewModel when it fires and so needs no re-attaching.
        if ((dirtyFlags & 1024) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.cbShow, (CompoundButton.OnCheckedChangeListener) null, this.cbShowandroidCheckedAttrChanged);
            // Each text watcher calls its inverse listener after an edit. This is how etCode,
            // etPassword, mboundView11 and mboundView3 feed code, password, inviteCode and phone
            // back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView11androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView13, (CompoundButton.OnCheckedChangeListener) null, this.mboundView13androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 1540) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged. Example:
            // typing 138 into the phone field sets phone to 138 and marks bit 64; the next pass
            // matches mask 1600, and setText finds 138 already present and skips it, so the cursor
            // is kept and the watcher does not fire again.
            TextViewBindingAdapter.setText(this.etCode, mViewModelCodeGet);
        }
        if ((dirtyFlags & 1792) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, mViewModelPasswordGet);
        }
        if ((dirtyFlags & 1536) != 0) {
            // Binds the close, register and get-code commands to mboundView1, mboundView12 and
            // tvGetCode; a null command is passed when there is no view model.
            ViewAdapter.onClickCommand(this.mboundView1, mViewModelCloseClick, false);
            ViewAdapter.onClickCommand(this.mboundView12, mViewModelRegisterClick, false);
            ViewAdapter.onClickCommand(this.tvGetCode, mViewModelGetCodeClick, false);
        }
        if ((dirtyFlags & 1664) != 0) {
            // The hint comes from the isInviteCodeOption branch chosen above.
            this.mboundView11.setHint(mViewModelIsInviteCodeOptionGetNull);
        }
        if ((dirtyFlags & 1538) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, mViewModelInviteCodeGet);
        }
        if ((dirtyFlags & 1552) != 0) {
            // isAgree drives the agreement checkbox.
            CompoundButtonBindingAdapter.setChecked(this.mboundView13, mViewModelIsAgreeGet);
        }
        if ((dirtyFlags & 1600) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mViewModelPhoneGet);
        }
        if ((dirtyFlags & 1568) != 0) {
            // codeEnabled gates tvGetCode, while codeText below supplies its label.
            this.tvGetCode.setEnabled(mViewModelCodeEnabledGet);
        }
        if ((dirtyFlags & 1537) != 0) {
            TextViewBindingAdapter.setText(this.tvGetCode, mViewModelCodeTextGet);
        }
    }

    /**
     * Each inverse listener reads its view's current value when it fires and writes it into the
     * matching observable. It does nothing while the view model or that field is null, so edits
     * made before setViewModel stay only in the view.
     */
    private InverseBindingListener cbShowandroidCheckedAttrChanged = new InverseBindingListener() {
        public void onChange() {
            boolean isChecked = RegisterBindingImpl.this.cbShow.isChecked();
            RegisterViewModel mViewModel = RegisterBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                androidx.databinding.ObservableBoolean mViewModelIsPwdShow = mViewModel.isPwdShow();
                if (mViewModelIsPwdShow != null) {
                    mViewModelIsPwdShow.set(isChecked);
                }
            }
        }
    };
    /**
     * Copies etCode's text into the view model's code field.
     */
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(RegisterBindingImpl.this.etCode);
            RegisterViewModel mViewModel = RegisterBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> mViewModelCode = mViewModel.getCode();
                if (mViewModelCode != null) {
                    mViewModelCode.set(textString);
                }
            }
        }
    };
    /**
     * Copies etPassword's text into the password field.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(RegisterBindingImpl.this.etPassword);
            RegisterViewModel mViewModel = RegisterBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> mViewModelPassword = mViewModel.getPassword();
                if (mViewModelPassword != null) {
                    mViewModelPassword.set(textString);
                }
            }
        }
    };
    /**
     * Copies the invite-code field's text into inviteCode.
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(RegisterBindingImpl.this.mboundView11);
            RegisterViewModel mViewModel = RegisterBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> mViewModelInviteCode = mViewModel.getInviteCode();
                if (mViewModelInviteCode != null) {
                    mViewModelInviteCode.set(textString);
                }
            }
        }
    };
    /**
     * Copies the agreement checkbox's state into isAgree.
     */
    private InverseBindingListener mboundView13androidCheckedAttrChanged = new InverseBindingListener() {
        public void onChange() {
            boolean isChecked = RegisterBindingImpl.this.mboundView13.isChecked();
            RegisterViewModel mViewModel = RegisterBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                androidx.databinding.ObservableBoolean mViewModelIsAgree = mViewModel.isAgree();
                if (mViewModelIsAgree != null) {
                    mViewModelIsAgree.set(isChecked);
                }
            }
        }
    };
    /**
     * Copies the phone field's text into phone.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(RegisterBindingImpl.this.mboundView3);
            RegisterViewModel mViewModel = RegisterBindingImpl.this.mViewModel;
            if (mViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> mViewModelPhone = mViewModel.getPhone();
                if (mViewModelPhone != null) {
                    mViewModelPhone.set(textString);
                }
            }
        }
    };
}
