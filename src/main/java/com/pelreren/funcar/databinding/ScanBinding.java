/*
 * Declares the abstract data-binding type for the scan screen, which holds the current
 * ScanViewModel and the toolbar back ImageView. The frame and title views are accepted by the
 * constructor but are not kept as fields.
 */
package com.pelreren.funcar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.module.common.scan.ScanViewModel;

public abstract class ScanBinding extends ViewDataBinding {

    public ScanViewModel mViewModel;

    public final ImageView toolbarBack;

    public ScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContent, ImageView toolbarBack, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBack = toolbarBack;
    }
}
