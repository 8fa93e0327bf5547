/*
 * Keeps the content field, the mobile field and the commit button in step with the view model in
 * both directions. Setting the view model, or a change in either observable string, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits, re-reads
 * only the values whose bits are set, re-registers the observables, and writes text and the click
 * handler. Typing in either EditText runs an InverseBindingListener that pushes the text back into
 * the matching ObservableField. An included toolbar binding is invalidated, given the lifecycle
 * owner and executed alongside this one.
 */
package com.pelreren.funcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelreren.funcar.BR;
import com.pelreren.funcar.R;
import com.pelreren.funcar.module.me.feedback.FeedBackViewModel;

public class FeedBackBindingImpl extends FeedBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, content 1, mobile 2, commit text 3, included toolbar 4, phonto 5,
        // wordNum 6; the toolbar include sits under the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phonto, 5);
        sViewsWithIds.put(R.id.wordNum, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Binding of the included toolbar layout (slot 4); invalidateAll, hasPendingBindings and
     * executeBindings call it without a null check.
     */
    @Nullable
    private final LayoutToolbarBinding mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener feedBackContextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the content EditText's text changes: it reads the current text and stores it
        // in viewModel.feedBackContent, doing nothing if the view model or the field is null. The
        // view model is copied to a local so a concurrent setViewModel cannot swap it between the
        // null check and the call.
        @Override
        public void onChange() {
            // Inverse of viewModel.feedBackContent.get()
            //         is viewModel.feedBackContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(feedBackContext);
            // localize variables for thread safety
            // viewModel
            FeedBackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedBackContent
            androidx.databinding.ObservableField<java.lang.String> viewModelFeedBackContent = null;
            // viewModel.feedBackContent != null
            boolean viewModelFeedBackContentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeedBackContent = viewModel.getFeedBackContent();
                viewModelFeedBackContentJavaLangObjectNull = (viewModelFeedBackContent) != (null);
                if (viewModelFeedBackContentJavaLangObjectNull) {




                    // ObservableField.set notifies BR._all, so onChangeViewModelFeedBackContent
                    // marks 0x2 and a rebind writes the same text back, which the adapter's
                    // setText skips when the contents are unchanged.
                    viewModelFeedBackContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the content listener, but for the mobile EditText (slot 2) and
     * viewModel.feedBackMobile.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedBackMobile.get()
            //         is viewModel.feedBackMobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            FeedBackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedBackMobile
            androidx.databinding.ObservableField<java.lang.String> viewModelFeedBackMobile = null;
            // viewModel.feedBackMobile != null
            boolean viewModelFeedBackMobileJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeedBackMobile = viewModel.getFeedBackMobile();
                viewModelFeedBackMobileJavaLangObjectNull = (viewModelFeedBackMobile) != (null);
                if (viewModelFeedBackMobileJavaLangObjectNull) {




                    viewModelFeedBackMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits per the mapping at the end of the class: 0x1 mobile field, 0x2 content field, 0x4 view
     * model, 0x8 full setup; -1 holds every bit until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    public FeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 observes feedBackMobile and index 1 observes feedBackContent,
        // matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.feedBackContext.setTag(null);
        this.mboundView0 = (com.pelreren.funcar.databinding.LayoutToolbarBinding) bindings[4];
        // Registers the toolbar as a contained binding so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but the masks 0xc, 0xd and 0xe all include it, so every value
                // is refreshed; the text watchers, installed only under 0x8, are attached as well.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, since hasPendingBindings and executeBindings also cover
        // it.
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
        // A pending toolbar binding also counts, so a flush of this binding includes it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: viewModel
        if (7 == variableId) {
            setViewModel((com.pelreren.funcar.module.me.feedback.FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelreren.funcar.module.me.feedback.FeedBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks 0x4, which the 0xc, 0xd and 0xe masks all cover, so the toolbar, commit action
            // and both text fields are re-read on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Notifies BR id 7, the same id setVariable treats as viewModel.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for mobile, 1 for content.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedBackMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedBackContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeedBackMobile(androidx.databinding.ObservableField<java.lang.String> viewModelFeedBackMobile, int fieldId) {
        // Only whole-object notifications (BR._all, as ObservableField.set sends) mark the field
        // dirty; for other ids this returns false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedBackContent(androidx.databinding.ObservableField<java.lang.String> viewModelFeedBackContent, int fieldId) {
        if (fieldId == BR._all) {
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
            // Snapshot and clear under the lock so changes arriving during this pass set fresh
            // bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFeedBackMobileGet = null;
        com.pelreren.core.binding.command.BindingCommand viewModelCommitAction = null;
        com.pelreren.funcar.module.me.feedback.FeedBackViewModel viewModel = mViewModel;
        java.lang.String viewModelFeedBackContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFeedBackMobile = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFeedBackContent = null;

        // 0xf covers every bit; the view-model reads are skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.commitAction
                        viewModelCommitAction = viewModel.getCommitAction();
                    }
            }
            // 0xd is mobile (0x1), view model (0x4) or setup (0x8). For example, if only
            // feedBackMobile changed, dirtyFlags is 0x1: 0x1 & 0xd != 0 re-reads mobile, while 0x1
            // & 0xe == 0 leaves content alone.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.feedBackMobile
                            viewModelFeedBackMobile = viewModel.getFeedBackMobile();
                        }
                        // Called even with a null field, so an earlier registration at index 0 is
                        // dropped when the view model or its field goes away.
                        updateRegistration(0, viewModelFeedBackMobile);


                        if (viewModelFeedBackMobile != null) {
                            // read viewModel.feedBackMobile.get()
                            viewModelFeedBackMobileGet = viewModelFeedBackMobile.get();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.feedBackContent
                            viewModelFeedBackContent = viewModel.getFeedBackContent();
                        }
                        updateRegistration(1, viewModelFeedBackContent);


                        if (viewModelFeedBackContent != null) {
                            // read viewModel.feedBackContent.get()
                            viewModelFeedBackContentGet = viewModelFeedBackContent.get();
                        }
            }
        }
        // Runs for 0x2, 0x4 or 0x8; with no view model the value written is null.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.feedBackContext, viewModelFeedBackContentGet);
        }
        // Watchers are installed only on full invalidation; the listeners read mViewModel at call
        // time, so a new view model needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.feedBackContext, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, feedBackContextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The whole view model is handed to the toolbar binding's toolBar variable.
            this.mboundView0.setToolBar(viewModel);
            // The commit TextView's click is re-bound to commitAction whenever the view model
            // changes (0x4) or on full invalidation (0x8).
            com.pelreren.core.binding.viewadpater.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelCommitAction, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelFeedBackMobileGet);
        }
        // Runs the toolbar's pending bindings after this binding's writes, so it picks up the view
        // model just set on it.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.feedBackMobile
        flag 1 (0x2L): viewModel.feedBackContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
