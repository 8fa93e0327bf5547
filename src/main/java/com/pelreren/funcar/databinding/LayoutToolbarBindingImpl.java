/*
 * Keeps a toolbar layout's six views in step with a BaseToolBarViewModel and the observable
 * ToolBarData it exposes. Changes arrive through setToolBar, setVariable or onFieldChange. Each of
 * these ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock, then updates only the views whose bit mask matches. The
 * ToolBarData is watched as local field 0 through updateRegistration, so its property changes flow
 * back into onFieldChange. The flag mapping at the end of the class names each bit.
 */
package com.pelreren.funcar.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    /**
     * Both are handed to mapBindings as null, so no included layouts and no extra id-only views
     * are looked up.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts as -1, with every bit set, and the constructor's invalidateAll then narrows it to
     * 0x40. Every later read and write happens inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    public LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of views to collect. mapBindings returns them in an array, which the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields: only slot 0, the ToolBarData. The array indices
        // do not follow parameter order; for example, the title is bindings[2] while the right
        // image is bindings[4].
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.Toolbar) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find each view. setRootTag then ties the root
        // view to this binding.
        this.toolbar.setTag(null);
        this.toolbarBack.setTag(null);
        this.toolbarRightImg.setTag(null);
        this.toolbarRightText.setTag(null);
        this.toolbarSubImg.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings refresh every view, since 0x40 is part of every mask
        // tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the single invalidate-all bit already satisfies
            // every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6: variable id of toolBar
        if (6 == variableId) {
            // An argument of another type makes this cast throw ClassCastException instead of
            // returning false.
            setToolBar((com.pelreren.funcar.base.BaseToolBarViewModel) variable);
        } else {
            // Unknown ids return false and leave the binding untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolBar(@Nullable com.pelreren.funcar.base.BaseToolBarViewModel ToolBar) {
        this.mToolBar = ToolBar;
        synchronized (this) {
            // 0x2 is in every mask in executeBindings, so a new view model refreshes the texts,
            // images, visibilities and all four click commands.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks registered for id 6, the toolBar variable, before the rebind
        // is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the ToolBarData registered in executeBindings, is observed. Any
        // other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarToolBarData((com.pelreren.funcar.model.vo.data.ToolBarData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarToolBarData(com.pelreren.funcar.model.vo.data.ToolBarData ToolBarData, int fieldId) {
        // A fieldId of 0 signals a change to the whole object, so it sets 0x1, which is present in
        // every data mask. A specific id sets only its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning true tells the base class to schedule a rebind, while unmapped ids return
        // false and cause none.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change arriving while views are being
        // set then leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolBarDataRightText = null;
        com.pelreren.core.binding.command.BindingCommand toolBarSubImgClick = null;
        android.graphics.drawable.Drawable toolBarDataRightImg = null;
        int toolBarDataSubImgViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable toolBarDataSubImg = null;
        com.pelreren.core.binding.command.BindingCommand toolBarBackClick = null;
        int toolBarDataRightImgViewVISIBLEViewGONE = 0;
        com.pelreren.core.binding.command.BindingCommand toolBarRightImgClick = null;
        com.pelreren.core.binding.command.BindingCommand toolBarRightTextClick = null;
        boolean toolBarDataSubImgJavaLangObjectNull = false;
        boolean toolBarDataRightImgJavaLangObjectNull = false;
        boolean toolBarDataRightTextIsEmpty = false;
        java.lang.String toolBarDataTitleText = null;
        int toolBarDataRightTextViewGONEViewVISIBLE = 0;
        // Reads the view model once, so the whole pass works from one reference.
        com.pelreren.funcar.base.BaseToolBarViewModel toolBar = mToolBar;
        com.pelreren.funcar.model.vo.data.ToolBarData toolBarData = null;

        // 0x7f covers bits 0 to 6: any change to ToolBarData, the view model, or a full
        // invalidate.
        if ((dirtyFlags & 0x7fL) != 0) {



                if (toolBar != null) {
                    // read toolBar.toolBarData
                    toolBarData = toolBar.getToolBarData();
                }
                // Re-registers slot 0 on whatever ToolBarData the view model holds now, so
                // swapping view models moves the change listener to the new data object.
                updateRegistration(0, toolBarData);


                // 0x53 is 0x40|0x10|0x2|0x1: the right image is rebound on invalidate-all, a new
                // view model, a whole-data change or a rightImg change. A null drawable hides it
                // with GONE.
                if ((dirtyFlags & 0x53L) != 0) {
                    if (toolBarData != null) {
                        // read toolBar.toolBarData.rightImg
                        toolBarDataRightImg = toolBarData.getRightImg();
                    }
                    // read toolBar.toolBarData.rightImg != null
                    toolBarDataRightImgJavaLangObjectNull = (toolBarDataRightImg) != (null);
                    if((dirtyFlags & 0x53L) != 0) {
                        if(toolBarDataRightImgJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read toolBar.toolBarData.rightImg != null ? View.VISIBLE : View.GONE
                        toolBarDataRightImgViewVISIBLEViewGONE = ((toolBarDataRightImgJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Follows the same pattern with bit 0x20: the sub image is shown only when its
                // drawable is non-null.
                if ((dirtyFlags & 0x63L) != 0) {
                    if (toolBarData != null) {
                        // read toolBar.toolBarData.subImg
                        toolBarDataSubImg = toolBarData.getSubImg();
                    }
                    // read toolBar.toolBarData.subImg != null
                    toolBarDataSubImgJavaLangObjectNull = (toolBarDataSubImg) != (null);
                    if((dirtyFlags & 0x63L) != 0) {
                        if(toolBarDataSubImgJavaLangObjectNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read toolBar.toolBarData.subImg != null ? View.VISIBLE : View.GONE
                        toolBarDataSubImgViewVISIBLEViewGONE = ((toolBarDataSubImgJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Uses TextUtils.isEmpty, so both null and zero-length text hide the right text,
                // while any other string shows it.
                if ((dirtyFlags & 0x4bL) != 0) {
                    if (toolBarData != null) {
                        // read toolBar.toolBarData.rightText
                        toolBarDataRightText = toolBarData.getRightText();
                    }
                    // read TextUtils.isEmpty(toolBar.toolBarData.rightText)
                    toolBarDataRightTextIsEmpty = android.text.TextUtils.isEmpty(toolBarDataRightText);
                    if((dirtyFlags & 0x4bL) != 0) {
                        if(toolBarDataRightTextIsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read TextUtils.isEmpty(toolBar.toolBarData.rightText) ? View.GONE : View.VISIBLE
                        toolBarDataRightTextViewGONEViewVISIBLE = ((toolBarDataRightTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            // The title has no visibility rule. With a null view model or null data, its text is
            // simply set to null.
            if ((dirtyFlags & 0x47L) != 0) {

                    if (toolBarData != null) {
                        // read toolBar.toolBarData.titleText
                        toolBarDataTitleText = toolBarData.getTitleText();
                    }
            }
        }
            // 0x42 omits 0x1, because the click commands come from the view model itself. They are
            // re-read only on a new view model or a full invalidate, not on data changes.
            if ((dirtyFlags & 0x42L) != 0) {

                    if (toolBar != null) {
                        // read toolBar.backClick
                        toolBarBackClick = toolBar.getBackClick();
                        // read toolBar.subImgClick
                        toolBarSubImgClick = toolBar.getSubImgClick();
                        // read toolBar.rightTextClick
                        toolBarRightTextClick = toolBar.getRightTextClick();
                        // read toolBar.rightImgClick
                        toolBarRightImgClick = toolBar.getRightImgClick();
                    }

            }
        // With a null view model, all four commands stay null and are still passed to
        // onClickCommand.
        if ((dirtyFlags & 0x42L) != 0) {

            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.toolbarBack, toolBarBackClick, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.toolbarRightImg, toolBarRightImgClick, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.toolbarRightText, toolBarRightTextClick, false);
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.toolbarSubImg, toolBarSubImgClick, false);
        }
        // For example, with a null view model, toolBarData stays null. The right and sub images
        // then get null drawables and GONE, and the right text becomes null and GONE.
        if ((dirtyFlags & 0x53L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolbarRightImg, toolBarDataRightImg);
            this.toolbarRightImg.setVisibility(toolBarDataRightImgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarRightText, toolBarDataRightText);
            this.toolbarRightText.setVisibility(toolBarDataRightTextViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolbarSubImg, toolBarDataSubImg);
            this.toolbarSubImg.setVisibility(toolBarDataSubImgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, toolBarDataTitleText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolBar.toolBarData
        flag 1 (0x2L): toolBar
        flag 2 (0x4L): toolBar.toolBarData.titleText
        flag 3 (0x8L): toolBar.toolBarData.rightText
        flag 4 (0x10L): toolBar.toolBarData.rightImg
        flag 5 (0x20L): toolBar.toolBarData.subImg
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): toolBar.toolBarData.rightImg is null
        flag 8 (0x100L): toolBar.toolBarData.rightImg is not null
        flag 9 (0x200L): toolBar.toolBarData.rightText is not empty
        flag 10 (0x400L): toolBar.toolBarData.rightText is empty
        flag 11 (0x800L): toolBar.toolBarData.subImg is null
        flag 12 (0x1000L): toolBar.toolBarData.subImg is not null
    flag mapping end*/
}
