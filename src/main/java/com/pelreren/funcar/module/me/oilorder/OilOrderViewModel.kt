/*
 * Loads one page of fuel orders at a time through GasApi and publishes the outcome on LiveData for
 * the activity to observe. A success sets oilOrders to the received page, and an error sets
 * loadFailed after the helper's own error handling. The request is bound to the lifecycle
 * provider. Page and limit are sent as strings.
 */
package com.pelreren.funcar.module.me.oilorder

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelreren.funcar.R
import com.pelreren.funcar.api.GasApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.core.net.exception.ApiException
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.GasOrderBean

class OilOrderViewModel(application: Application) : BaseToolBarViewModel(application) {

    /**
     * This holds only the latest page, not the whole list. The activity's adapter does the
     * accumulating.
     */
    val oilOrders: MutableLiveData<ArrayList<GasOrderBean>> by lazy { MutableLiveData<ArrayList<GasOrderBean>>() }


    /** Set when a page request fails, so the screen can stop its spinner and ask for that page again. */
    val loadFailed: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the title string resolves to null.
        toolBarData.titleText = getString(R.string.me_oil_order)!!
    }

    fun getOilOrder(page: Int , limit: Int) {
        GasApi().getGasOrders(page.toString() , limit.toString() ,object : PelrerenRxSubscriberHelper<ArrayList<GasOrderBean>>(){
            override fun _onNext(t: ArrayList<GasOrderBean>) {
                oilOrders.value = t
            }

            override fun _onError(apiException: ApiException) {
                super._onError(apiException)
                // Each setValue notifies active observers even when the value is already true, so
                // every failure reaches the screen.
                loadFailed.value = true
            }
        } , getLifecycleProvider())
    }
}
