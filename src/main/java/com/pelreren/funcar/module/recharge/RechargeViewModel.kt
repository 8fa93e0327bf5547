/*
 * Backs a wallet top-up screen. It loads the recharge options, creates an order for the chosen
 * option and pay type, then requests payment parameters from the matching channel and publishes
 * them through payData for the view to act on. A bus event tagged "payment_success" reports the
 * outcome. On success the user profile is reloaded, the account is updated and myDiscount is
 * refreshed from the stored credit. Steps run in sequence: a pay channel is only called once the
 * order response has arrived.
 */
package com.pelreren.funcar.module.recharge

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.ext.showAtCenter
import com.pelreren.core.pay.PayData
import com.pelreren.core.viewmodel.BaseViewModel
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.api.WalletApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.bean.PreOrderBean
import com.pelreren.funcar.model.vo.bean.RechargeBean
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.util.BigDecimalUtils

class RechargeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts true, so Alipay is the default choice; nothing in this class reads it, so callers
     * must pass the matching payType string to createRechargeOrder.
     */
    val isAlipay: ObservableBoolean by lazy { ObservableBoolean(true) }
    val myDiscount = ObservableField<String>()
    val rechargeBeanData: MutableLiveData<ArrayList<RechargeBean>> by lazy { MutableLiveData<ArrayList<RechargeBean>>() }

    /**
     * Starts false so the first tap turns it true.
     */
    val preOrder: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    private val systemApi: SystemApi by lazy { SystemApi() }

    val payData: MutableLiveData<PayData> by lazy { MutableLiveData<PayData>() }

    val nowRechargeClick: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // The value is flipped rather than set to true, so each tap changes it and observers
            // are notified every time. The !! holds as long as only non-null values are stored.
            preOrder.set(!preOrder.get()!!)
        }
    })

    /**
     * 获取充值选项数值
     */
    fun getRechargeConfig() {
        // Each call builds a new WalletApi and passes lifecycleProvider with the subscriber.
        WalletApi().getRechargeConfig(object : PelrerenRxSubscriberHelper<ArrayList<RechargeBean>>() {
            override fun _onNext(t: ArrayList<RechargeBean>) {
                // Preselects the first option, if there is one, before publishing.
                t.firstOrNull()?.selected = true
                rechargeBeanData.value = t
            }
        }, lifecycleProvider)
    }

    /**
     * 生成充值订单
     */
    fun createRechargeOrder(payType: String, rechargeId: Int) {
        WalletApi().createOrder(payType, rechargeId, object : PelrerenRxSubscriberHelper<PreOrderBean>() {
            override fun _onNext(t: PreOrderBean) {
                // Only "alipay" and "wechat" lead to a payment request; any other payType still
                // creates the order, but nothing reaches payData.
                when (payType) {
                    "alipay" -> aliPay(t.orderId)
                    "wechat" -> weChatPay(t.orderId)
                }
            }
        }, lifecycleProvider)
    }

    /**
     * alipay
     */
    private fun aliPay(orderId: String) {
        systemApi.aliPay(orderId, object : PelrerenRxSubscriberHelper<PayData>() {
            override fun _onNext(t: PayData) {
                // The Alipay and WeChat paths both end here, so an observer of payData sees
                // results from either channel without knowing which one produced them.
                payData.value = t
            }
        }, lifecycleProvider)
    }

    /**
     * wechat pay
     */
    private fun weChatPay(orderId: String) {
        systemApi.wechatPay(orderId, object : PelrerenRxSubscriberHelper<PayData>() {
            override fun _onNext(t: PayData) {
                payData.value = t
            }
        }, lifecycleProvider)
    }

    /**
     * Delivered on the main thread, so the toast can be shown directly. A success only triggers a
     * profile reload, so the credit shown changes once that request returns.
     */
    @Subscribe(tags = [Tag("payment_success")], thread = EventThread.MAIN_THREAD)
    fun paymentSuccess(message : Event.PaymentResult) {
        if (message.isPaySuccess) {
            showAtCenter("支付成功")
            getUserInfo()
        } else {
            showAtCenter("支付失败")
        }

    }

    @Deprecated("微信回调方法")
    fun weChatCallBack(orderId: String) {
        systemApi.weChatCallBack(orderId, object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                AccountManager.instance.updateAccount(t.member)
                // The account is stored first and the credit is read back from AccountManager, so
                // myDiscount reflects what was just saved, formatted to two places.
                myDiscount.set(BigDecimalUtils.formatRoundDown(AccountManager.instance.getAccount()!!.credit, 2))
            }
        }, lifecycleProvider)

    }

    @Deprecated("支付宝回调方法")
    fun aliPayCallBack(orderId: String) {
        systemApi.alipayCallBack(orderId, object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                AccountManager.instance.updateAccount(t.member)
                myDiscount.set(BigDecimalUtils.formatRoundDown(AccountManager.instance.getAccount()!!.credit, 2))
            }
        }, lifecycleProvider)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        UserApi().getUserInfo(object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                // Same update as the deprecated callbacks, reached here through paymentSuccess
                // instead of a per-order callback request.
                AccountManager.instance.updateAccount(t.member)
                myDiscount.set(BigDecimalUtils.formatRoundDown(AccountManager.instance.getAccount()!!.credit, 2))
            }
        }, lifecycleProvider)
    }
}
