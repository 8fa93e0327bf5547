/*
 * Holds the state behind a gas station detail screen: station data fetched by gasDetails, the oil
 * choice delivered as an RxBus event, a loading flag and a map-open toggle. Views observe these
 * LiveData and ObservableField fields, while gasDetails and selectOil write to them on the main
 * thread.
 */
package com.pelreren.funcar.module.refuel.gas

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.net.exception.ApiException
import com.pelreren.funcar.R
import com.pelreren.funcar.api.GasApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.bean.OilBean
import com.pelreren.funcar.model.vo.data.GasStationData

/**
 * @Description: 加油站详情
 */
class GasInfoViewModel constructor(application: Application) : BaseToolBarViewModel(application) {

    val gasStationData: MutableLiveData<GasStationData> by lazy { MutableLiveData<GasStationData>() }
    val selectOilBean: MutableLiveData<OilBean> by lazy { MutableLiveData<OilBean>() } //选择的油价

    val showLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Starts false so the first toggle opens the map, and the non-null assertion in openMapAction
     * relies on it never being set to null.
     */
    val openMapSymbol: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) } //是否打开地图

    val openMapAction = BindingCommand<Any>(BindingAction {
        openMapSymbol.set(!openMapSymbol.get()!!)
    })

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = getString(R.string.refuel_gas_info)!!
    }

    /**
     * 查询加油站详情
     */
    fun gasDetails(gasId: String) {
        val gasApi = GasApi()
        // Each call builds a fresh GasApi and passes the lifecycle provider with the callback.
        // showLoading is cleared on both success and error, so the indicator ends either way.
        gasApi.gasStationDetails(gasId, object : PelrerenRxSubscriberHelper<GasStationData>() {
            override fun _onNext(t: GasStationData) {
                gasStationData.value = t
                showLoading.value = false
            }

            override fun _onError(apiException: ApiException) {
                super._onError(apiException)
                showLoading.value = false
            }
        }, lifecycleProvider)
    }


    /**
     * Runs on the main thread for events tagged action_price_updata, so assigning LiveData.value
     * directly is allowed. Events arrive only while this object is registered with RxBus.
     */
    @Subscribe(tags = [Tag("action_price_updata")], thread = EventThread.MAIN_THREAD)
    fun selectOil(message: Event.OilEvent) {
        selectOilBean.value = message.oilBean
    }


}
