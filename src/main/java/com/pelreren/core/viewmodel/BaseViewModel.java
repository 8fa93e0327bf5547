/*
 * The base for the screens' view models. The screen injects itself as context and lifecycle
 * provider right after creating the view model, and requests bind to that provider. The screen's
 * lifecycle then calls the empty hooks below, which subclasses override.
 */
package com.pelreren.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle3.LifecycleProvider;

import java.lang.ref.WeakReference;

/**
 * View model of a screen: observes the screen's lifecycle, holds the screen (weakly) to start
 * others and close it, and its lifecycle provider to bind requests to it.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    /**
     * Starts empty so startActivity and finish work before injection. Held weakly because the view
     * model outlives a screen that is recreated on rotation.
     */
    private WeakReference<Context> context = new WeakReference<>(null);
    /**
     * Held strongly and replaced each time a screen injects itself again.
     */
    private LifecycleProvider<?> lifecycleProvider;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void injectLifecycleProvider(LifecycleProvider<?> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public void injectContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    public LifecycleProvider<?> getLifecycleProvider() {
        return lifecycleProvider;
    }

    public WeakReference<Context> getContext() {
        return context;
    }

    public String getString(@StringRes int resId) {
        return getApplication().getString(resId);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Context from = context.get();
        // Without a live screen, the application starts the activity instead.
        if (from == null) from = getApplication();
        Intent intent = new Intent(from, clz);
        if (bundle != null) intent.putExtras(bundle);
        // A non-activity context may only start an activity in a new task, so the flag is added in
        // that case.
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    public void finish() {
        Context activity = context.get();
        // Does nothing when the screen is gone or the context is not an Activity.
        if (activity instanceof Activity) ((Activity) activity).finish();
    }

    /**
     * Called through the lifecycle observer that BaseActivity and BaseFragment register; the other
     * hooks follow their own events the same way.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }
}
