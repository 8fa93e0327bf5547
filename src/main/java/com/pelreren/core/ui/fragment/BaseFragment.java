/*
 * Does for fragments what BaseActivity does for screens, but splits the work along the fragment's
 * lifecycle. initParam runs once in onCreate. The view model wiring, initData and
 * initViewObservable run in onViewCreated, after onCreateView has inflated the binding. A fragment
 * can get a new view more than once, so onDestroyView undoes each view's RxBus registration,
 * lifecycle observer and binding.
 */
package com.pelreren.core.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.hwangjr.rxbus.RxBus;
import com.pelreren.core.viewmodel.BaseViewModel;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;

/**
 * A page bound to its layout and view model, the fragment counterpart of BaseActivity: initParam
 * in onCreate; the view model, initData and initViewObservable once the view exists.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    protected V binding;
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same rule as BaseActivity: the subclass must extend BaseFragment directly with concrete
        // type arguments.
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // Scoped to the fragment, so the same instance survives view re-creation and configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(modelClass);
        viewModel.injectLifecycleProvider(this);
        viewModel.injectContext(requireActivity());
        binding.setVariable(initVariableId(), viewModel);
        // Uses the view's lifecycle, not the fragment's, so layout observers stop when the view is
        // destroyed even while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
        RxBus.get().register(viewModel);
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(viewModel);
        // Paired with addObserver in onViewCreated, so the view model's lifecycle hooks are
        // delivered only while the fragment has a view.
        getLifecycle().removeObserver(viewModel);
        if (binding != null) binding.unbind();
    }

    public VM getViewModel() {
        return viewModel;
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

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
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }
}
