/*
 * Holds the state for the refuel-type screen and turns a chosen station, gun and oil into a gas
 * order. The view binds to tipsObservable, which cheerNowClick flips each time it fires, and to
 * checkParas, which this class never changes. createGasOrder sends the request through GasApi. On
 * success it wraps the returned redirect in a CommonWebBean and opens CommonWebActivity with it,
 * so the order moves on to a payment page.
 */
package com.pelreren.funcar.module.refuel.gas

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableBoolean

import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.viewmodel.BaseViewModel
import com.pelreren.funcar.api.GasApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.CommonWebBean
import com.pelreren.funcar.model.vo.bean.GasOrderBean
import com.pelreren.funcar.module.common.web.CommonWebActivity

class RefuelTypeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 温馨提示布局状态
     */
    val tipsObservable = ObservableBoolean(false)

    /**
     * 检查认证参数
     */
    val checkParas = ObservableBoolean(false)

    /**
     * 点击了现在加油按钮
     */
    val cheerNowClick = BindingCommand<Any>(BindingAction {
        // Toggles rather than sets, so each tap flips the tips layout: false becomes true on the
        // first tap and true becomes false on the second.
        tipsObservable.set(!tipsObservable.get())
    })

    /**
     *
     * 创建加油机订单
     * @param type
     * @param gasId
     * @param gunNos
     * @param oilName
     */
    fun createGasOrder(
        type: String, gasId: String,
        gunNos: String, oilName: String
    ) {
        // Only the success path is overridden here, so errors get the helper's default handling;
        // lifecycleProvider is passed along with the request.
        GasApi().createGasOrder(
            type,
            gasId,
            gunNos,
            oilName,
            object : PelrerenRxSubscriberHelper<GasOrderBean>() {
                override fun _onNext(t: GasOrderBean) {
                    val bundle = Bundle()
                    // 跳转到支付链接
                    val commonWebBean = CommonWebBean("支付订单", t.redirect)
                    // The key COMMONBEAN must match the key the receiving screen reads the bean
                    // back with.
                    bundle.putSerializable("COMMONBEAN", commonWebBean)
                    startActivity(CommonWebActivity::class.java, bundle)
                }
            },
            lifecycleProvider
        )
    }

}
