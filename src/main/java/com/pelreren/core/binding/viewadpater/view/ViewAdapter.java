package com.pelreren.core.binding.viewadpater.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelreren.core.binding.command.BindingCommand;

import java.util.concurrent.TimeUnit;

public class ViewAdapter {
    private static final long CLICK_INTERVAL_SECONDS = 1;

    /**
     * Runs the command on each click of the view; with isThrottleFirst, clicks within a second of
     * the first are dropped.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
        } else if (isThrottleFirst) {
            RxView.clicks(view)
                    .throttleFirst(CLICK_INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .subscribe(o -> clickCommand.execute());
        } else {
            view.setOnClickListener(v -> clickCommand.execute());
        }
    }
}
