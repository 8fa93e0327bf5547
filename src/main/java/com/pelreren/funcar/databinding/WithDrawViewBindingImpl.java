/*
 * Binds a withdrawal form layout to a WithDrawViewModel in both directions. Observable fields and
 * a balance LiveData from the view model fill in texts, the amount hint, click commands and the
 * visibility of three account layouts, and text watchers on the editable fields write typed text
 * back into the matching fields. Each observed source owns one bit in mDirtyFlags, which the
 * change callbacks, setViewModel and invalidateAll set; executeBindings takes and clears the bits
 * under the object lock and refreshes only the views whose bits are set. Three edit texts share
 * withDrawAccount and three share realName, so an edit in one copy reaches the other two on the
 * next rebind. The included toolbar binding gets the view model, the lifecycle owner, invalidation
 * and its own bind pass from this binding.
 */
package com.pelreren.funcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.pelreren.funcar.module.me.balance.withdraw.WithDrawViewModel;

/**
 * Instances come from an inflated root: the public constructor collects the views by index, and
 * the private one assigns them, installs the toolbar as a child binding and schedules the first
 * full bind.
 */
public class WithDrawViewBindingImpl extends WithDrawViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 slots hold view indices 0 through 18, and slot 18 holds the included toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The layout at index 0 includes layout_toolbar, whose binding goes into index 18, so
        // mapBindings puts a LayoutToolbarBinding in that slot instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {18},
            new int[] {com.pelreren.funcar.R.layout.layout_toolbar});
        // No view is looked up by id alone; every view used here comes from the indexed bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LayoutToolbarBinding mboundView0;
    /**
     * Root LinearLayout at index 0; setRootTag later attaches this binding to the root view passed
     * to the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Row at index 1 whose click runs showPaymentAction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView11, mboundView14 and mboundView8 each show withDrawAccount and each write edits
     * back to it.
     */
    @NonNull
    private final android.widget.EditText mboundView11;
    /**
     * mboundView12, mboundView16 and mboundView9 each show realName and each write edits back to
     * it.
     */
    @NonNull
    private final android.widget.EditText mboundView12;
    @NonNull
    private final android.widget.EditText mboundView14;
    /**
     * Only editor of bankName.
     */
    @NonNull
    private final android.widget.EditText mboundView15;
    @NonNull
    private final android.widget.EditText mboundView16;
    /**
     * Its click runs withDrawAction.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows the balance LiveData value.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Its click runs allWithDrawAction.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows realNumAndTax.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.EditText mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener moneyEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when moneyEdit's text changes and copies the text into withDrawMoney; if the view
        // model or its field is null, the typed text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.withDrawMoney.get()
            //         is viewModel.withDrawMoney.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(moneyEdit);
            // localize variables for thread safety
            // viewModel
            WithDrawViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.withDrawMoney
            androidx.databinding.ObservableField<java.lang.String> viewModelWithDrawMoney = null;
            // viewModel.withDrawMoney != null
            boolean viewModelWithDrawMoneyJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWithDrawMoney = viewModel.getWithDrawMoney();

                viewModelWithDrawMoneyJavaLangObjectNull = (viewModelWithDrawMoney) != (null);
                if (viewModelWithDrawMoneyJavaLangObjectNull) {




                    // Setting the field notifies its observers, so onChangeViewModelWithDrawMoney
                    // marks 0x8 and the next rebind writes the value back into moneyEdit.
                    viewModelWithDrawMoney.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView11's text into withDrawAccount; mboundView14 and mboundView8 have
        // listeners that do the same, so whichever copy was edited last sets the account value.
        @Override
        public void onChange() {
            // Inverse of viewModel.withDrawAccount.get()
            //         is viewModel.withDrawAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            WithDrawViewModel viewModel = mViewModel;
            // viewModel.withDrawAccount
            androidx.databinding.ObservableField<java.lang.String> viewModelWithDrawAccount = null;
            // viewModel.withDrawAccount != null
            boolean viewModelWithDrawAccountJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWithDrawAccount = viewModel.getWithDrawAccount();

                viewModelWithDrawAccountJavaLangObjectNull = (viewModelWithDrawAccount) != (null);
                if (viewModelWithDrawAccountJavaLangObjectNull) {




                    // The change sets bit 0x1, and the rebind pushes the value into all three
                    // account editors; for example, typing in mboundView11 refreshes mboundView14
                    // and mboundView8.
                    viewModelWithDrawAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView12's text into realName; nothing is stored when the view model or the
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.realName.get()
            //         is viewModel.realName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // viewModel.realName != null
            boolean viewModelRealNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            WithDrawViewModel viewModel = mViewModel;
            // viewModel.realName
            androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRealName = viewModel.getRealName();

                viewModelRealNameJavaLangObjectNull = (viewModelRealName) != (null);
                if (viewModelRealNameJavaLangObjectNull) {




                    // Marks 0x2, so the next rebind copies this name into mboundView16 and
                    // mboundView9 as well.
                    viewModelRealName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView14androidTextAttrChanged = new InverseBindingListener() {
        // Same write to withDrawAccount as the mboundView11 listener, fed from mboundView14.
        @Override
        public void onChange() {
            // Inverse of viewModel.withDrawAccount.get()
            //         is viewModel.withDrawAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            WithDrawViewModel viewModel = mViewModel;
            // viewModel.withDrawAccount
            androidx.databinding.ObservableField<java.lang.String> viewModelWithDrawAccount = null;
            // viewModel.withDrawAccount != null
            boolean viewModelWithDrawAccountJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWithDrawAccount = viewModel.getWithDrawAccount();

                viewModelWithDrawAccountJavaLangObjectNull = (viewModelWithDrawAccount) != (null);
                if (viewModelWithDrawAccountJavaLangObjectNull) {




                    // Triggers the 0x1 refresh of mboundView11, mboundView14 and mboundView8.
                    viewModelWithDrawAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView15androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView15's text into bankName; with a null view model or field the edit is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.bankName.get()
            //         is viewModel.bankName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView15);
            // localize variables for thread safety
            // viewModel.bankName
            androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bankName != null
            boolean viewModelBankNameJavaLangObjectNull = false;
            // viewModel
            WithDrawViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBankName = viewModel.getBankName();

                viewModelBankNameJavaLangObjectNull = (viewModelBankName) != (null);
                if (viewModelBankNameJavaLangObjectNull) {




                    // Marks 0x20, whose refresh writes only into mboundView15.
                    viewModelBankName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView16androidTextAttrChanged = new InverseBindingListener() {
        // Same write to realName as the mboundView12 listener, fed from mboundView16.
        @Override
        public void onChange() {
            // Inverse of viewModel.realName.get()
            //         is viewModel.realName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            // viewModel
            WithDrawViewModel viewModel = mViewModel;
            // viewModel.realName != null
            boolean viewModelRealNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.realName
            androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRealName = viewModel.getRealName();

                viewModelRealNameJavaLangObjectNull = (viewModelRealName) != (null);
                if (viewModelRealNameJavaLangObjectNull) {




                    // Triggers the 0x2 refresh of all three name editors.
                    viewModelRealName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Same write to withDrawAccount, fed from mboundView8.
        @Override
        public void onChange() {
            // Inverse of viewModel.withDrawAccount.get()
            //         is viewModel.withDrawAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            WithDrawViewModel viewModel = mViewModel;
            // viewModel.withDrawAccount
            androidx.databinding.ObservableField<java.lang.String> viewModelWithDrawAccount = null;
            // viewModel.withDrawAccount != null
            boolean viewModelWithDrawAccountJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWithDrawAccount = viewModel.getWithDrawAccount();

                viewModelWithDrawAccountJavaLangObjectNull = (viewModelWithDrawAccount) != (null);
                if (viewModelWithDrawAccountJavaLangObjectNull) {




                    // Triggers the 0x1 refresh of all three account editors.
                    viewModelWithDrawAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        // Same write to realName, fed from mboundView9.
        @Override
        public void onChange() {
            // Inverse of viewModel.realName.get()
            //         is viewModel.realName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel
            WithDrawViewModel viewModel = mViewModel;
            // viewModel.realName != null
            boolean viewModelRealNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.realName
            androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRealName = viewModel.getRealName();

                viewModelRealNameJavaLangObjectNull = (viewModelRealName) != (null);
                if (viewModelRealNameJavaLangObjectNull) {




                    // Triggers the 0x2 refresh of all three name editors.
                    viewModelRealName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * Pending-change bits: 0x1 withDrawAccount, 0x2 realName, 0x4 realNumAndTax, 0x8
     * withDrawMoney, 0x10 withDrawHint, 0x20 bankName, 0x40 selectPayment, 0x80 balance, 0x100 new
     * view model, 0x200 full invalidate. Starting at -1 sets every bit, so hasPendingBindings is
     * true even before the constructor's invalidateAll replaces the value with 0x200.
     */
    private long mDirtyFlags = -1L;
    public WithDrawViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 19-slot array by view index, with the toolbar
        // binding at 18, before the private constructor picks out the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WithDrawViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches local field ids 0 to 7 used by updateRegistration and onFieldChange; the
        // five views passed up are the ones the superclass keeps as named fields.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Each bound view's tag is cleared once the view has been found.
        this.alipayAccountLayout.setTag(null);
        this.bankAccountLayout.setTag(null);
        this.mboundView0 = (LayoutToolbarBinding) bindings[18];
        // Makes this binding the toolbar's container, so rebind requests from the toolbar are
        // routed through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.moneyEdit.setTag(null);
        this.paymentInfo.setTag(null);
        this.weChatAccountLayout.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Sets 0x200 and schedules the first full bind, which also installs the text watchers.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of ORing it in; every mask in executeBindings includes 0x200, so that
     * one bit refreshes every view and reinstalls the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The toolbar is invalidated as well, so it rebinds along with this binding.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or the included toolbar has pending work; the flags
     * are read under the same lock that writers use.
     */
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

    /**
     * Accepts only variable id 7, the id setViewModel also reports through notifyPropertyChanged;
     * any other id returns false and changes nothing. A non-null object of another type under id 7
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.balance.withdraw.WithDrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x100, which every refresh mask includes, so the next pass rereads all fields of the
     * new view model, moves the observers and rebinds the clicks. Null is accepted; it leaves
     * texts null and hides all three account layouts.
     */
    @Override
    public void setViewModel(@Nullable com.pelreren.funcar.module.me.balance.withdraw.WithDrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells anyone observing this binding that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The owner is passed on to the toolbar binding as well; the balance LiveData registered under
     * local id 7 is observed through this owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the local id given to updateRegistration in executeBindings: ids 0 to 6 are
     * ObservableFields and 7 is the balance LiveData. True means a dirty bit was set and a rebind
     * is wanted; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWithDrawAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRealName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRealNumAndTax((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWithDrawMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelWithDrawHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectPayment((androidx.databinding.ObservableField<com.pelreren.funcar.model.vo.bean.PaymentBean>) object, fieldId);
            case 7 :
                return onChangeViewModelBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField.set reports, marks 0x1; other
     * property ids are ignored and return false.
     */
    private boolean onChangeViewModelWithDrawAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelWithDrawAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which feeds the three name editors.
     */
    private boolean onChangeViewModelRealName(androidx.databinding.ObservableField<java.lang.String> ViewModelRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which feeds only mboundView6.
     */
    private boolean onChangeViewModelRealNumAndTax(androidx.databinding.ObservableField<java.lang.String> ViewModelRealNumAndTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which refreshes moneyEdit's text.
     */
    private boolean onChangeViewModelWithDrawMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelWithDrawMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which refreshes moneyEdit's hint.
     */
    private boolean onChangeViewModelWithDrawHint(androidx.databinding.ObservableField<java.lang.String> ViewModelWithDrawHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which refreshes mboundView15.
     */
    private boolean onChangeViewModelBankName(androidx.databinding.ObservableField<java.lang.String> ViewModelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40, which drives paymentInfo's text and the visibility of the three account layouts.
     */
    private boolean onChangeViewModelSelectPayment(androidx.databinding.ObservableField<com.pelreren.funcar.model.vo.bean.PaymentBean> ViewModelSelectPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80, which refreshes mboundView3 with the balance.
     */
    private boolean onChangeViewModelBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes that arrive during this pass set
     * new bits and cause another pass instead of being lost. Each read block runs when its own
     * bit, 0x100 or 0x200 is set; for example, a lone realName change leaves 0x2, which passes
     * only the 0x302 checks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0, so a missing view model or field ends up as null text and
        // GONE layouts.
        java.lang.String viewModelWithDrawAccountGet = null;
        com.pelreren.core.binding.command.BindingCommand viewModelWithDrawAction = null;
        java.lang.String viewModelRealNumAndTaxGet = null;
        java.lang.String viewModelWithDrawMoneyGet = null;
        com.pelreren.funcar.model.vo.bean.PaymentBean viewModelSelectPaymentGet = null;
        int viewModelSelectPaymentGetAsiaType = 0;
        java.lang.String viewModelBalanceGetValue = null;
        java.lang.String viewModelWithDrawHintGet = null;
        // The view model is read once here and used for the whole pass.
        com.pelreren.funcar.module.me.balance.withdraw.WithDrawViewModel viewModel = mViewModel;
        java.lang.String viewModelRealNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBalance = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWithDrawAccount = null;
        com.pelreren.core.binding.command.BindingCommand viewModelShowPaymentAction = null;
        com.pelreren.core.binding.command.BindingCommand viewModelAllWithDrawAction = null;
        java.lang.String viewModelBankNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWithDrawMoney = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRealNumAndTax = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRealName = null;
        java.lang.String paymentInfoViewModelSelectPaymentGetPaymentName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWithDrawHint = null;
        androidx.databinding.ObservableField<com.pelreren.funcar.model.vo.bean.PaymentBean> viewModelSelectPayment = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
        int viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt3JavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt3 = false;
        int viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt2JavaLangObjectNullViewVISIBLEViewGONE1 = 0;
        boolean viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt1 = false;
        int viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt1JavaLangObjectNullViewVISIBLEViewGONE2 = 0;
        boolean viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt2 = false;

        // 0x3ff covers all ten source bits; when none is set, no source is read again.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.withDrawAccount
                        viewModelWithDrawAccount = viewModel.getWithDrawAccount();
                    }
                    // Rereading the field and then calling updateRegistration moves the listener
                    // to the current field object, so after a view model swap the old field no
                    // longer triggers rebinds.
                    updateRegistration(0, viewModelWithDrawAccount);


                    if (viewModelWithDrawAccount != null) {
                        // read viewModel.withDrawAccount.get()
                        viewModelWithDrawAccountGet = viewModelWithDrawAccount.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realName
                        viewModelRealName = viewModel.getRealName();
                    }
                    updateRegistration(1, viewModelRealName);


                    if (viewModelRealName != null) {
                        // read viewModel.realName.get()
                        viewModelRealNameGet = viewModelRealName.get();
                    }
            }
            // The commands have no bit of their own and change only with the view model, so 0x300
            // is enough.
            if ((dirtyFlags & 0x300L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showPaymentAction
                        viewModelShowPaymentAction = viewModel.getShowPaymentAction();
                        // read viewModel.allWithDrawAction
                        viewModelAllWithDrawAction = viewModel.getAllWithDrawAction();
                        // read viewModel.withDrawAction
                        viewModelWithDrawAction = viewModel.getWithDrawAction();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realNumAndTax
                        viewModelRealNumAndTax = viewModel.getRealNumAndTax();
                    }
                    updateRegistration(2, viewModelRealNumAndTax);


                    if (viewModelRealNumAndTax != null) {
                        // read viewModel.realNumAndTax.get()
                        viewModelRealNumAndTaxGet = viewModelRealNumAndTax.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.withDrawMoney
                        viewModelWithDrawMoney = viewModel.getWithDrawMoney();
                    }
                    updateRegistration(3, viewModelWithDrawMoney);


                    if (viewModelWithDrawMoney != null) {
                        // read viewModel.withDrawMoney.get()
                        viewModelWithDrawMoneyGet = viewModelWithDrawMoney.get();
                    }
            }
            // A null view model, field or PaymentBean gives asiaType 0, which matches none of 1, 2
            // or 3, so all three account layouts become GONE and paymentInfo gets null text. With
            // asiaType 2, only weChatAccountLayout becomes VISIBLE.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectPayment
                        viewModelSelectPayment = viewModel.getSelectPayment();
                    }
                    updateRegistration(6, viewModelSelectPayment);


                    if (viewModelSelectPayment != null) {
                        // read viewModel.selectPayment.get()
                        viewModelSelectPaymentGet = viewModelSelectPayment.get();
                    }


                    // read viewModel.selectPayment.get().getAsiaType()
                    viewModelSelectPaymentGetAsiaType = (viewModelSelectPaymentGet != null) ? (viewModelSelectPaymentGet.getAsiaType()) : (0);


                    // read viewModel.selectPayment.get().getAsiaType() == 3
                    viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt3 = (viewModelSelectPaymentGetAsiaType) == (3);
                // Records which side of the == 3 test was taken in bits above 0x3ff of the local
                // copy (0x800 true, 0x400 false); these bits are not written back to mDirtyFlags.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt3) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.selectPayment.get().getAsiaType() == 3 ? View.VISIBLE : View.GONE
                    viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt3JavaLangObjectNullViewVISIBLEViewGONE = ((viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.selectPayment.get().getAsiaType() == 2
                    viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt2 = (viewModelSelectPaymentGetAsiaType) == (2);
                // Same branch record for the == 2 test, using 0x2000 and 0x1000.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.selectPayment.get().getAsiaType() == 2 ? View.VISIBLE : View.GONE
                    viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt2JavaLangObjectNullViewVISIBLEViewGONE1 = ((viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.selectPayment.get().getAsiaType() == 1
                    viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt1 = (viewModelSelectPaymentGetAsiaType) == (1);
                // Same branch record for the == 1 test, using 0x8000 and 0x4000.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.selectPayment.get().getAsiaType() == 1 ? View.VISIBLE : View.GONE
                    viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt1JavaLangObjectNullViewVISIBLEViewGONE2 = ((viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // The payment name is read only when a bean is present and stays null
                    // otherwise.
                    if (viewModelSelectPaymentGet != null) {
                        // read viewModel.selectPayment.get().getPaymentName()
                        paymentInfoViewModelSelectPaymentGetPaymentName = viewModelSelectPaymentGet.getPaymentName();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.withDrawHint
                        viewModelWithDrawHint = viewModel.getWithDrawHint();
                    }
                    updateRegistration(4, viewModelWithDrawHint);


                    if (viewModelWithDrawHint != null) {
                        // read viewModel.withDrawHint.get()
                        viewModelWithDrawHintGet = viewModelWithDrawHint.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankName
                        viewModelBankName = viewModel.getBankName();
                    }
                    updateRegistration(5, viewModelBankName);


                    if (viewModelBankName != null) {
                        // read viewModel.bankName.get()
                        viewModelBankNameGet = viewModelBankName.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.getBalance();
                    }
                    // Observes the balance LiveData instead of an Observable; getValue returns
                    // null until the LiveData holds a value.
                    updateLiveDataRegistration(7, viewModelBalance);


                    if (viewModelBalance != null) {
                        // read viewModel.balance.getValue()
                        viewModelBalanceGetValue = viewModelBalance.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {

            // Views are written only after all values have been read. asiaType is a single int, so
            // at most one of the three layouts is VISIBLE at a time: 3 shows alipayAccountLayout,
            // 1 shows bankAccountLayout and 2 shows weChatAccountLayout.
            this.alipayAccountLayout.setVisibility(viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt3JavaLangObjectNullViewVISIBLEViewGONE);
            this.bankAccountLayout.setVisibility(viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt1JavaLangObjectNullViewVISIBLEViewGONE2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentInfo, paymentInfoViewModelSelectPaymentGetPaymentName);
            this.weChatAccountLayout.setVisibility(viewModelSelectPaymentGetAsiaTypePaymentAsiaTypeInt2JavaLangObjectNullViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The toolbar receives the whole view model, null included.
            this.mboundView0.setToolBar(viewModel);
            // Binds the click of the mboundView1 row to showPaymentAction; mboundView17 and
            // mboundView5 get withDrawAction and allWithDrawAction below.
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView1, (com.pelreren.core.binding.command.BindingCommand) viewModelShowPaymentAction
                , (boolean) false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView17, (com.pelreren.core.binding.command.BindingCommand) viewModelWithDrawAction
                , (boolean) false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView5, (com.pelreren.core.binding.command.BindingCommand) viewModelAllWithDrawAction
                , (boolean) false);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // One account value feeds all three editors, so they always show the same text after a
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelWithDrawAccountGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelWithDrawAccountGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelWithDrawAccountGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Watchers are installed only on a full invalidate, which the constructor triggers;
            // each reads mViewModel when it fires, so a later setViewModel needs no new watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView15, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView15androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.moneyEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, moneyEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // One realName value feeds all three name editors.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelRealNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelRealNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRealNameGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // bankName reaches only mboundView15.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelBankNameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Null until the balance LiveData has a value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBalanceGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // realNumAndTax is display only; no watcher writes back to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRealNumAndTaxGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The hint changes independently of the amount text written just below.
            this.moneyEdit.setHint(viewModelWithDrawHintGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // moneyEdit's watcher is already installed, so this write and later edits travel back
            // through moneyEditandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyEdit, viewModelWithDrawMoneyGet);
        }
        // Runs the toolbar's pending bindings after setToolBar above, so the toolbar sees the
        // current view model in this same pass.
        executeBindingsOn(mboundView0);
    }
}
