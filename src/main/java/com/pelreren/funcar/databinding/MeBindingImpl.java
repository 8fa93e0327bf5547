/*
 * Concrete binding for the fragment_me layout that keeps its views in step with MeViewModel. The
 * constructor locates every view in one pass, then invalidateAll schedules a full first bind.
 * setViewModel and listener callbacks from four ObservableFields each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and refreshes only the
 * texts and click commands whose mask they touch. mDirtyFlags is shared between setters, listeners
 * and the binding pass, and each method that touches it does so inside synchronized(this).
 */
package com.pelreren.funcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelreren.funcar.R;

public class MeBindingImpl extends MeBinding  {

    /**
     * The layout has no include tags, so mapBindings gets no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression get binding slots 18 to 21 here. Slots 0
        // to 17 come from the layout's own binding tags, which is why mapBindings is asked for 22
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userAvatar, 18);
        sViewsWithIds.put(R.id.total, 19);
        sViewsWithIds.put(R.id.month, 20);
        sViewsWithIds.put(R.id.day, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Walks the inflated tree once with mapBindings, filling a 22-entry array indexed by binding
     * slot, and hands that array to the private constructor.
     */
    public MeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observed fields, matching local field ids 0 to 3 used by
        // updateRegistration and onFieldChange. The slots map to base fields as: balanceLayout 4,
        // day 21, month 20, swipeRefreshLayout 0 (the root), total 19, userAvatar 18, userName 2.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared once the view has been captured. total, month, day and
        // userAvatar, found by id, keep theirs.
        this.balanceLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.userName.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Runs last, so the first pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5, and every mask in executeBindings includes it (0x30, 0x31,
                // 0x32, 0x34, 0x38), so the next pass refreshes all texts and click commands. The
                // assignment replaces the bits instead of ORing them, so it drops the all-ones
                // starting value.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several requests before the next
        // pass collapse into one.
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
        // Only id 7 is accepted, and its value must be a MeViewModel or null or the cast throws.
        // Any other id leaves the binding untouched and returns false.
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelreren.funcar.module.me.MeViewModel ViewModel) {
        // The field is set before the flag, so the pass that the flag triggers reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 is part of every mask, so a new view model refreshes everything, including
            // re-pointing the four field listeners.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's id-7 property, then schedules the pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserHintName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDiscountBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserBean((androidx.databinding.ObservableField<com.pelreren.funcar.model.vo.bean.UserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserHintName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserHintName, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField reports from set, and any
        // other id is ignored. The three handlers below follow the same pattern, each setting its
        // own bit (0x2, 0x4, 0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(androidx.databinding.ObservableField<java.lang.String> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountBalance(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserBean(androidx.databinding.ObservableField<com.pelreren.funcar.model.vo.bean.UserBean> ViewModelUserBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The flags are cleared inside the lock. A change that arrives while this pass runs
            // then sets a fresh bit and asks for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Every local starts null, so with a null view model each text and each click command is
        // passed as null.
        java.lang.String viewModelUserHintNameGet = null;
        java.lang.String viewModelUserBeanLevelName = null;
        java.lang.String viewModelBalanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserHintName = null;
        com.pelreren.core.binding.command.BindingCommand viewModelInviteAction = null;
        androidx.databinding.ObservableField<com.pelreren.funcar.model.vo.bean.UserBean> viewModelUserBean = null;
        java.lang.String viewModelDiscountBalanceGet = null;
        com.pelreren.core.binding.command.BindingCommand viewModelFeedBackAction = null;
        com.pelreren.core.binding.command.BindingCommand viewModelFriendAction = null;
        com.pelreren.core.binding.command.BindingCommand viewModelSettingAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBalance = null;
        com.pelreren.funcar.module.me.MeViewModel viewModel = mViewModel;
        com.pelreren.core.binding.command.BindingCommand viewModelGuideHelpAction = null;
        com.pelreren.core.binding.command.BindingCommand viewModelServiceAction = null;
        com.pelreren.core.binding.command.BindingCommand viewModelOilOrderAction = null;
        com.pelreren.core.binding.command.BindingCommand viewModelLogOutAction = null;
        com.pelreren.funcar.model.vo.bean.UserBean viewModelUserBeanGet = null;
        com.pelreren.core.binding.command.BindingCommand viewModelBalanceAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscountBalance = null;
        com.pelreren.core.binding.command.BindingCommand viewModelDiscountAction = null;
        com.pelreren.core.binding.command.BindingCommand viewModelRechargeAction = null;
        com.pelreren.core.binding.command.BindingCommand viewModelWithDrawAction = null;

        // 0x3f is the union of all six flags; all reads are skipped when none is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userHintName
                        viewModelUserHintName = viewModel.getUserHintName();
                    }
                    // Moves listener slot 0 to the current field, or clears it when the field or
                    // view model is null, so the old field of a replaced view model stops
                    // triggering onFieldChange.
                    updateRegistration(0, viewModelUserHintName);


                    if (viewModelUserHintName != null) {
                        // read viewModel.userHintName.get()
                        viewModelUserHintNameGet = viewModelUserHintName.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // The click commands are not observed, so they are read again only when the
                    // view model is replaced or everything is invalidated.
                    if (viewModel != null) {
                        // read viewModel.inviteAction
                        viewModelInviteAction = viewModel.getInviteAction();
                        // read viewModel.feedBackAction
                        viewModelFeedBackAction = viewModel.getFeedBackAction();
                        // read viewModel.friendAction
                        viewModelFriendAction = viewModel.getFriendAction();
                        // read viewModel.settingAction
                        viewModelSettingAction = viewModel.getSettingAction();
                        // read viewModel.guideHelpAction
                        viewModelGuideHelpAction = viewModel.getGuideHelpAction();
                        // read viewModel.serviceAction
                        viewModelServiceAction = viewModel.getServiceAction();
                        // read viewModel.oilOrderAction
                        viewModelOilOrderAction = viewModel.getOilOrderAction();
                        // read viewModel.logOutAction
                        viewModelLogOutAction = viewModel.getLogOutAction();
                        // read viewModel.balanceAction
                        viewModelBalanceAction = viewModel.getBalanceAction();
                        // read viewModel.discountAction
                        viewModelDiscountAction = viewModel.getDiscountAction();
                        // read viewModel.rechargeAction
                        viewModelRechargeAction = viewModel.getRechargeAction();
                        // read viewModel.withDrawAction
                        viewModelWithDrawAction = viewModel.getWithDrawAction();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.getBalance();
                    }
                    updateRegistration(1, viewModelBalance);


                    if (viewModelBalance != null) {
                        // read viewModel.balance.get()
                        viewModelBalanceGet = viewModelBalance.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountBalance
                        viewModelDiscountBalance = viewModel.getDiscountBalance();
                    }
                    updateRegistration(2, viewModelDiscountBalance);


                    if (viewModelDiscountBalance != null) {
                        // read viewModel.discountBalance.get()
                        viewModelDiscountBalanceGet = viewModelDiscountBalance.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userBean
                        viewModelUserBean = viewModel.getUserBean();
                    }
                    // Only the ObservableField holding the UserBean is observed, and levelName is
                    // read from whatever bean it holds now. A change to levelName inside the bean
                    // is therefore not picked up on its own; it needs flag 3, 4 or 5.
                    updateRegistration(3, viewModelUserBean);


                    if (viewModelUserBean != null) {
                        // read viewModel.userBean.get()
                        viewModelUserBeanGet = viewModelUserBean.get();
                    }


                    // A null bean leaves levelName null, and that null is then passed to
                    // mboundView3's text.
                    if (viewModelUserBeanGet != null) {
                        // read viewModel.userBean.get().levelName
                        viewModelUserBeanLevelName = viewModelUserBeanGet.getLevelName();
                    }
            }
        }
        // Click commands for thirteen views are bound only when flag 4 or 5 is set, each through
        // ViewAdapter.onClickCommand.
        if ((dirtyFlags & 0x30L) != 0) {

            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.balanceLayout, viewModelDiscountAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSettingAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelOilOrderAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelFriendAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelInviteAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelGuideHelpAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelServiceAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelFeedBackAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelSettingAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelLogOutAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelRechargeAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelBalanceAction, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelWithDrawAction, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Each text is written only under the same mask as the group that computed it. A value
            // left null because its group was skipped is therefore never written over real text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserBeanLevelName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDiscountBalanceGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserHintNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userHintName
        flag 1 (0x2L): viewModel.balance
        flag 2 (0x4L): viewModel.discountBalance
        flag 3 (0x8L): viewModel.userBean
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
