/*
 * Gives each screen a data binding and a view model, wired before the subclass hooks run, so
 * initData and initViewObservable can use both. The screen is also recorded with AppManager in
 * onCreate. onDestroy undoes the RxBus registration and the AppManager entry, then unbinds the
 * layout.
 */
package com.pelreren.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.hwangjr.rxbus.RxBus;
import com.pelreren.core.helper.AppManager;
import com.pelreren.core.viewmodel.BaseViewModel;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;

/**
 * A screen bound to its layout and view model. onCreate: initParam, content view, view model
 * (the class named by the subclass's second type argument) bound as the layout's variable,
 * initData, initViewObservable. The view model observes the screen's lifecycle and receives RxBus
 * events while the screen lives.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.Companion.getInstance().addActivity(this);
        initParam();
        initViewDataBinding(savedInstanceState);
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentViewId(savedInstanceState));
        // Reads the second type argument of the direct superclass, so the subclass must extend
        // BaseActivity itself with concrete types; otherwise this cast throws.
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // ViewModelProvider keeps the same instance across configuration changes, so a recreated
        // screen gets its existing view model back.
        viewModel = new ViewModelProvider(this).get(modelClass);
        viewModel.injectLifecycleProvider(this);
        viewModel.injectContext(this);
        // initVariableId must return the layout's BR id for the view model variable, or
        // setVariable ignores the value.
        binding.setVariable(initVariableId(), viewModel);
        // Lets LiveData used in the layout update the views while the screen is active.
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        RxBus.get().register(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(viewModel);
        AppManager.Companion.getInstance().finishActivity(this);
        if (binding != null) binding.unbind();
    }

    public VM getViewModel() {
        return viewModel;
    }

    public abstract int initContentViewId(Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }
}
