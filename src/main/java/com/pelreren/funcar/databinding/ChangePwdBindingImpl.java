/*
 * Binds the change-password screen to a ChangePwdViewModel and keeps it in sync both ways. Five
 * observables on the model (codeText, code, isPwdShow, newPwd, codeEnabled) each own one dirty
 * bit. The view model owns bit 0x20 and a full rebind owns bit 0x40. onFieldChange sets the
 * matching bit when an observable changes, and executeBindings takes the bits and re-reads and
 * writes only the affected views. Three InverseBindingListeners carry user edits from the code
 * field, the password field and the checkbox back into the model. Those listeners are attached
 * only during a full rebind.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.pelreren.core.binding.command.BindingCommand;
import com.pelreren.core.binding.viewadpater.view.ViewAdapter;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.setting.pwd.ChangePwdViewModel;

public class ChangePwdBindingImpl extends ChangePwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: views found by binding tag in slots 0 to 5, the toolbar binding in slot 6,
        // and userPhone, the only view found by id, in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userPhone, 7);
    }

    // views
    @NonNull
    private final LayoutToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observable; the slot numbers match the ids passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 5
                , (AppCompatCheckBox) bindings[4]
                , (EditText) bindings[3]
                , (TextView) bindings[7]
        );
        // mapBindings located these views by their binding tags; the tags are cleared once the
        // view references are held.
        this.cbShow.setTag(null);
        this.mboundView0 = (LayoutToolbarBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.newPwdEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 falls inside every mask in executeBindings, so a full rebind re-reads every
            // observable. It is also the only flag that attaches the two-way listeners.
            mDirtyFlags = 0x40L;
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
        // Only variable id 7 is accepted, matching the id reported by notifyPropertyChanged in
        // setViewModel.
        if (7 == variableId) {
            setViewModel((ChangePwdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePwdViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // Every per-field mask (0x61, 0x62, 0x64, 0x68, 0x70) includes 0x20, so a new model
            // re-reads and re-registers all five observables and rebinds the click commands.
            mDirtyFlags |= 0x20L;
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
        // localFieldId is the slot given to updateRegistration. For example, a change to
        // codeEnabled arrives as slot 4 and sets bit 0x10.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCodeText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsPwdShow((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelNewPwd((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelCodeEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCodeText(ObservableField<String> ViewModelCodeText, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Returning true lets the base class
        // schedule a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPwdShow(ObservableBoolean ViewModelIsPwdShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNewPwd(ObservableField<String> ViewModelNewPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCodeEnabled(ObservableField<Boolean> ViewModelCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes raised while this pass
            // runs are kept for the next pass.
            mDirtyFlags = 0;
        }
        String ViewModelCodeTextGet = null;
        String ViewModelCodeGet = null;
        ObservableField<Boolean> ViewModelCodeEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCodeEnabledGet = false;
        boolean ViewModelIsPwdShowGet = false;
        ObservableField<String> ViewModelCodeText = null;
        ObservableField<String> ViewModelCode = null;
        ObservableBoolean ViewModelIsPwdShow = null;
        String ViewModelNewPwdGet = null;
        ChangePwdViewModel viewModel = mViewModel;
        ObservableField<String> ViewModelNewPwd = null;
        BindingCommand viewModelCommitClickGet = null;
        BindingCommand viewModelGetCodeClickGet = null;

        // 0x7f covers all seven flags; if none is set, every read below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is codeText (0x1) plus view model (0x20) plus full rebind (0x40). For example,
            // a codeText change leaves dirtyFlags at 0x1, so only this read and the setText at the
            // 0x61 check run.
            if ((dirtyFlags & 0x61L) != 0) {

                // read ViewModel.codeText
                ViewModelCodeText = ((viewModel != null) ? viewModel.getCodeText() : null);
                // Ties slot 0 to whatever observable the current model returns, possibly null, so
                // later changes to it come back through onFieldChange case 0.
                updateRegistration(0, ViewModelCodeText);

                if (ViewModelCodeText != null) {
                    // read ViewModel.codeText.get()
                    ViewModelCodeTextGet = ViewModelCodeText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // read ViewModel.code
                ViewModelCode = ((viewModel != null) ? viewModel.getCode() : null);
                updateRegistration(1, ViewModelCode);

                if (ViewModelCode != null) {
                    // read ViewModel.code.get()
                    ViewModelCodeGet = ViewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // read ViewModel.isPwdShow
                ViewModelIsPwdShow = ((viewModel != null) ? viewModel.isPwdShow() : null);
                updateRegistration(2, ViewModelIsPwdShow);

                if (ViewModelIsPwdShow != null) {
                    // read ViewModel.isPwdShow.get()
                    ViewModelIsPwdShowGet = ViewModelIsPwdShow.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                // read ViewModel.newPwd
                ViewModelNewPwd = ((viewModel != null) ? viewModel.getNewPwd() : null);
                updateRegistration(3, ViewModelNewPwd);

                if (ViewModelNewPwd != null) {
                    // read ViewModel.newPwd.get()
                    ViewModelNewPwdGet = ViewModelNewPwd.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                // read ViewModel.codeEnabled
                ViewModelCodeEnabled = ((viewModel != null) ? viewModel.getCodeEnabled() : null);
                updateRegistration(4, ViewModelCodeEnabled);

                // safeUnbox turns a null Boolean, or a missing field, into false, so the get-code
                // view is disabled when there is no value.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCodeEnabledGet = ViewDataBinding.safeUnbox((ViewModelCodeEnabled != null) ? ViewModelCodeEnabled.get() : null);
            }
            // The commands are not observable, so they are re-read only when the model is replaced
            // or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                // read ViewModel.getCommitClick()
                viewModelCommitClickGet = ((viewModel != null) ? viewModel.getCommitClick() : null);
                // read ViewModel.getGetCodeClick()
                viewModelGetCodeClickGet = ((viewModel != null) ? viewModel.getGetCodeClick() : null);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbShow, ViewModelIsPwdShowGet);
        }
        // Attaches the change listeners once, on the full rebind that the constructor's
        // invalidateAll triggers, not on every field change.
        if ((dirtyFlags & 0x40L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.cbShow, (CompoundButton.OnCheckedChangeListener) null, cbShowandroidCheckedAttrChanged);
            // Both text watchers get only the after-change inverse listener; the before and
            // on-change callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPwdEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, newPwdEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView0.setToolBar(viewModel);
            // mboundView2 is the get-code view; it also takes its text from codeText and its
            // enabled state from codeEnabled further down.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelGetCodeClickGet, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelCommitClickGet, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // stops the code field's watcher from writing back in a loop.
            TextViewBindingAdapter.setText(this.mboundView1, ViewModelCodeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCodeEnabledGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelCodeTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.newPwdEdit, ViewModelNewPwdGet);
        }
        // Runs the toolbar's own pending bindings after setToolBar has given it the current model.
        executeBindingsOn(mboundView0);
    }
    /**
     * Copies the checkbox state into isPwdShow. If the model or its isPwdShow is null, the click
     * is dropped.
     */
    private InverseBindingListener cbShowandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.isPwdShow.get()
            //         is ViewModel.isPwdShow.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg0 = cbShow.isChecked();
            // localize variables for thread safety
            // ViewModel.isPwdShow != null
            boolean ViewModelIsPwdShow1 = false;
            // ViewModel
            ChangePwdViewModel viewModel = mViewModel;
            // ViewModel.isPwdShow
            ObservableBoolean ViewModelIsPwdShow = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                ViewModelIsPwdShow = viewModel.isPwdShow();

                ViewModelIsPwdShow1 = (ViewModelIsPwdShow) != (null);
                if (ViewModelIsPwdShow1) {
                    // Setting the observable fires onFieldChange slot 2. The resulting rebind sets
                    // the checkbox to the value it already shows.
                    ViewModelIsPwdShow.set(((boolean) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies the code field's text into the model's code. Nothing is written when the model or its
     * code field is null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.code.get()
            //         is ViewModel.code.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // ViewModel.code != null
            boolean ViewModelCode1 = false;
            // ViewModel != null
            boolean ViewModelCodeJavaLangObjectNull = false;
            // ViewModel.code
            ObservableField<String> ViewModelCode = null;
            // ViewModel
            ChangePwdViewModel viewModel = mViewModel;

            ViewModelCodeJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelCodeJavaLangObjectNull) {

                ViewModelCode = viewModel.getCode();

                ViewModelCode1 = (ViewModelCode) != (null);
                if (ViewModelCode1) {
                    // This write comes back as slot 1 and rebinds the field with equal text, which
                    // setText then skips.
                    ViewModelCode.set(((String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies the password field's text into newPwd, under the same null checks as the code
     * listener.
     */
    private InverseBindingListener newPwdEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.newPwd.get()
            //         is ViewModel.newPwd.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(newPwdEdit);
            // localize variables for thread safety
            // ViewModel.newPwd != null
            boolean ViewModelNewPwd1 = false;
            // ViewModel != null
            boolean ViewModelNewPwdJavaLangObjectNull = false;
            // ViewModel.newPwd
            ObservableField<String> ViewModelNewPwd = null;
            // ViewModel
            ChangePwdViewModel viewModel = mViewModel;

            ViewModelNewPwdJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelNewPwdJavaLangObjectNull) {

                ViewModelNewPwd = viewModel.getNewPwd();

                ViewModelNewPwd1 = (ViewModelNewPwd) != (null);
                if (ViewModelNewPwd1) {
                    // Comes back as slot 3 and sets bit 0x8, which rebinds newPwdEdit with the
                    // text it already holds.
                    ViewModelNewPwd.set(((String) (callbackArg0)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.codeText
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.isPwdShow
        flag 3 (0x8L): viewModel.newPwd
        flag 4 (0x10L): viewModel.codeEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
