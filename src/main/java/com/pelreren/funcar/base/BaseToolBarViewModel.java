/*
 * Holds one ToolBarData per view model and four click commands built once at construction. The
 * back command calls finish, and the other three call hooks that do nothing here. A subclass
 * overrides handRightText, handRightImg or handSubImg to react to those clicks.
 */
package com.pelreren.funcar.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.pelreren.core.binding.command.BindingCommand;
import com.pelreren.core.viewmodel.BaseViewModel;
import com.pelreren.funcar.model.vo.data.ToolBarData;

/**
 * View model of a screen with the common toolbar (layout_toolbar): its texts and images, and its
 * back, right text, right image and sub image clicks.
 */
public class BaseToolBarViewModel extends BaseViewModel {
    /**
     * The field is final and the getter returns it, so every binding that reads getToolBarData
     * sees the same object; change its contents rather than replacing it.
     */
    private final ToolBarData toolBarData = new ToolBarData();

    /**
     * These method references are bound when the field is set, but calls through them dispatch
     * virtually, so a subclass's overrides of the hooks still run.
     */
    private final BindingCommand<Object> backClick = new BindingCommand<>(this::finish);
    private final BindingCommand<Object> rightTextClick = new BindingCommand<>(this::handRightText);
    private final BindingCommand<Object> rightImgClick = new BindingCommand<>(this::handRightImg);
    private final BindingCommand<Object> subImgClick = new BindingCommand<>(this::handSubImg);

    public BaseToolBarViewModel(@NonNull Application application) {
        super(application);
    }

    public ToolBarData getToolBarData() {
        return toolBarData;
    }

    public BindingCommand<Object> getBackClick() {
        return backClick;
    }

    public BindingCommand<Object> getRightTextClick() {
        return rightTextClick;
    }

    public BindingCommand<Object> getRightImgClick() {
        return rightImgClick;
    }

    public BindingCommand<Object> getSubImgClick() {
        return subImgClick;
    }

    public void handRightText() {
    }

    public void handRightImg() {
    }

    public void handSubImg() {
    }
}
