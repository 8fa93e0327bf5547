package com.pelreren.funcar.widgets.bottomview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * A sheet at the bottom of the screen, full width: a Dialog in the given theme holding the given
 * layout. The layout is inflated here, so a subclass can find its views in its own init.
 */
public abstract class BaseBottomView {

    private final Context context;
    private final Dialog dialog;
    private final View rootView;

    public BaseBottomView(Context context, @StyleRes int theme, @LayoutRes int layout) {
        this.context = context;
        dialog = new Dialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = View.inflate(context, layout, null);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public static void showBottomView(BaseBottomView bottomView, boolean canceledOnTouchOutside) {
        bottomView.showBottomView(canceledOnTouchOutside);
    }

    /** Shows the sheet; a tap outside it closes it when canceledOnTouchOutside is set. */
    public void showBottomView(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void dismissBottomView() {
        dialog.dismiss();
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }
}
