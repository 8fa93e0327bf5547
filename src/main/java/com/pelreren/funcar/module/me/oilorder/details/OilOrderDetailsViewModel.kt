/*
 * Loads one order for the details screen. getOrderDetails requests it through GasApi and publishes
 * the result in gasOrderBean, which the activity observes. onCreate sets the toolbar title.
 */
package com.pelreren.funcar.module.me.oilorder.details

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelreren.funcar.R
import com.pelreren.funcar.api.GasApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.OrderDetailsBean

class  OilOrderDetailsViewModel(application: Application) : BaseToolBarViewModel(application){

    /**
     * The LiveData is created lazily once and reused, so every observer sees the same instance.
     */
    val gasOrderBean : MutableLiveData<OrderDetailsBean> by lazy { MutableLiveData<OrderDetailsBean>() }

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the title string comes back null.
        getToolBarData().titleText = getString(R.string.oil_order_details)!!
    }

    fun getOrderDetails(id: String){
        GasApi().getGasOrderDetails(id,object :PelrerenRxSubscriberHelper<OrderDetailsBean>(){
            override fun _onNext(t: OrderDetailsBean) {
                // Only successful results are published; this subscriber does not override any
                // other callback.
                gasOrderBean.value = t
            }
        },lifecycleProvider)
    }
}
