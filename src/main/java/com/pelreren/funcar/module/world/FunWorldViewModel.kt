/*
 * Holds the banner list for the world screen. getBanner requests the "world" banners through
 * SystemApi, tied to this view model's lifecycle provider, and each successful result is written
 * into bannerData for observers.
 */
package com.pelreren.funcar.module.world

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import com.pelreren.core.viewmodel.BaseViewModel
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.BannerBean

class FunWorldViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created lazily on first access; holds the latest banner list that was delivered.
     */
    val bannerData: MutableLiveData<ArrayList<BannerBean>> by lazy { MutableLiveData() }

    val noData: ObservableBoolean = ObservableBoolean(false)

    fun getBanner() {
        SystemApi().banner("world", object : PelrerenRxSubscriberHelper<ArrayList<BannerBean>>() {
            override fun _onNext(t: ArrayList<BannerBean>) {
                bannerData.value = t
            }
        }, this@FunWorldViewModel.getLifecycleProvider())
    }

}
