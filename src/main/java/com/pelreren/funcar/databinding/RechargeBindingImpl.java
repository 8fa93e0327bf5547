/*
 * Wires the recharge screen to a RechargeViewModel with two-way radio buttons. Dirty bits mean:
 * 0x1 the alipay observable changed, 0x2 the myDiscount observable changed, 0x4 a new view model
 * was set, and 0x8 invalidate all. executeBindings reads only the members whose masks hit: the
 * discount text, the Alipay/WeChat checked states and the recharge click command. The radio-button
 * listeners are installed only on a full invalidate. Those inverse listeners write user taps back
 * into viewModel.isAlipay(), and the resulting observable change sets bit 0x1 through
 * onFieldChange so the radios re-sync.
 */
package com.pelreren.funcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RechargeBindingImpl extends RechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 9 are looked up by id for the base class; slots 0 to 4 are the tagged bound
        // views that the constructor assigns and whose tags it clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelreren.funcar.R.id.appBar, 5);
        sViewsWithIds.put(com.pelreren.funcar.R.id.mCollapsingToolbarLayout, 6);
        sViewsWithIds.put(com.pelreren.funcar.R.id.tl123, 7);
        sViewsWithIds.put(com.pelreren.funcar.R.id.hahah, 8);
        sViewsWithIds.put(com.pelreren.funcar.R.id.recyclerview, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView discountText;
    @NonNull
    private final android.widget.RadioButton alipayRadio;
    @NonNull
    private final android.widget.RadioButton wechatRadio;
    @NonNull
    private final android.widget.TextView rechargeButton;

    /**
     * Runs when the user toggles the Alipay radio and copies its checked state into
     * viewModel.isAlipay(). It does nothing while the view model or that observable is null.
     */
    private androidx.databinding.InverseBindingListener alipayCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.alipay.get()
            //         is viewModel.alipay.set(alipayRadio.isChecked())
            boolean alipayRadioCheck = alipayRadio.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelreren.funcar.module.recharge.RechargeViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.databinding.ObservableBoolean viewModelAlipay = viewModel.isAlipay();
                // viewModel.alipay != null
                boolean viewModelAlipayJavaLangObjectNull1 = false;

                // viewModel.alipay != null
                viewModelAlipayJavaLangObjectNull1 = (viewModelAlipay) != (null);
                if (viewModelAlipayJavaLangObjectNull1) {
                    viewModelAlipay.set(((boolean) (alipayRadioCheck)));
                }
            }
        }
    };
    /**
     * The WeChat radio writes the negation into the same alipay flag, so checking WeChat
     * (isChecked true) stores false, and both radios stay driven by one boolean.
     */
    private androidx.databinding.InverseBindingListener wechatCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.alipay.get()
            //         is viewModel.alipay.set(!wechatRadio.isChecked())
            boolean wechatRadioCheck = wechatRadio.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelreren.funcar.module.recharge.RechargeViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.databinding.ObservableBoolean viewModelAlipay = viewModel.isAlipay();
                // viewModel.alipay != null
                boolean viewModelAlipayJavaLangObjectNull1 = false;

                // viewModel.alipay != null
                viewModelAlipayJavaLangObjectNull1 = (viewModelAlipay) != (null);
                if (viewModelAlipayJavaLangObjectNull1) {
                    viewModelAlipay.set(((boolean) ((!wechatRadioCheck))));
                }
            }
        }
    };

    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public RechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are slot 0 for isAlipay and slot 1 for myDiscount, matching the
        // updateRegistration indexes and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountText = (android.widget.TextView) bindings[1];
        this.discountText.setTag(null);
        this.alipayRadio = (android.widget.RadioButton) bindings[2];
        this.alipayRadio.setTag(null);
        this.wechatRadio = (android.widget.RadioButton) bindings[3];
        this.wechatRadio.setTag(null);
        this.rechargeButton = (android.widget.TextView) bindings[4];
        this.rechargeButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and the only one that reinstalls the radio
                // listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.recharge.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelreren.funcar.module.recharge.RechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every read mask (0xd, 0xc, 0xe), so a new view model re-reads all
            // of its members.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; unknown slots return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAlipay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMyDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAlipay(androidx.databinding.ObservableBoolean ViewModelIsAlipay, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean reports when set is called; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelMyDiscount, int fieldId) {
        // Same rule for myDiscount, but it marks bit 0x2 so that only the discount text is
        // re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The flags are snapshotted and cleared under the lock, so changes that arrive while
            // bindings run set fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMyDiscountGet = null;
        boolean viewModelIsAlipayGet = false;
        androidx.databinding.ObservableBoolean viewModelIsAlipay = null;
        boolean viewModelIsAlipayGetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMyDiscount = null;
        com.pelreren.core.binding.command.BindingCommand viewModelNowRechargeClick = null;
        boolean viewModelIsAlipayGet1 = false;
        com.pelreren.funcar.module.recharge.RechargeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 or 0x4 or 0x8: the alipay state is re-read when it changed, the view
            // model changed, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alipay
                        viewModelIsAlipay = viewModel.isAlipay();
                    }
                    // Moves the slot-0 listener to the current observable, or drops it when that
                    // observable is null, so later set calls reach onChangeViewModelIsAlipay.
                    updateRegistration(0, viewModelIsAlipay);
                    // viewModel.alipay != null
                    viewModelIsAlipayGetJavaLangObjectNull = (viewModelIsAlipay) != (null);
                    if (viewModelIsAlipayGetJavaLangObjectNull) {
                        // read viewModel.alipay.get()
                        viewModelIsAlipayGet1 = viewModelIsAlipay.get();
                    }


                    // read !viewModel.alipay.get()
                    viewModelIsAlipayGet = !viewModelIsAlipayGet1;
            }

            // The click command is not observable, so it is read again only for a new view model
            // or a full invalidate (0xc).
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.nowRechargeClick()
                    viewModelNowRechargeClick = viewModel.getNowRechargeClick();
                }
            }

            // 0xe is 0x2 or 0x4 or 0x8; the slot-1 registration is refreshed in the same way as
            // the alipay one.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myDiscount
                        viewModelMyDiscount = viewModel.getMyDiscount();
                    }
                    updateRegistration(1, viewModelMyDiscount);


                    if (viewModelMyDiscount != null) {
                        // read viewModel.myDiscount.get()
                        viewModelMyDiscountGet = viewModelMyDiscount.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null discount, from a missing view model or field, is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, viewModelMyDiscountGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alipayRadio, viewModelIsAlipayGet1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wechatRadio, viewModelIsAlipayGet);
        }
        // The listeners are set only under 0x8, which happens at construction or on invalidateAll;
        // they read mViewModel at the time of each change, so swapping the view model needs no
        // reinstall.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alipayRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, alipayCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.wechatRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, wechatCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Binds the view model's recharge command to the button's click; a null command comes
            // through when there is no view model.
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.rechargeButton, viewModelNowRechargeClick, false);
        }
    }
}
