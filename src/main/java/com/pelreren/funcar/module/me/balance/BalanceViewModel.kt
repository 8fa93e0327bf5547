/*
 * Backs a balance screen: it sets the toolbar title, exposes the user and the shown balance as
 * observable fields for data binding, and opens the withdraw screen. The balance text is refreshed
 * from AccountManager's account whenever RxBus posts withdraw_success or update_user_info on the
 * main thread. getUserInfo fetches the user from UserApi, stores the member in AccountManager,
 * then publishes that account to userBean, but leaves balance untouched.
 */
package com.pelreren.funcar.module.me.balance

import android.app.Application
import androidx.databinding.ObservableField
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.funcar.R
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.bean.UserBean
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.module.me.balance.withdraw.WithDrawActivity
import com.pelreren.funcar.util.BigDecimalUtils

class BalanceViewModel(application: Application) :
        BaseToolBarViewModel(application) {

    /**
     * Created on first access and empty until getUserInfo succeeds.
     */
    val userBean: ObservableField<UserBean> by lazy {
        ObservableField<UserBean>()
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = getString(R.string.mine_balance)!!

    }

    /**
     * Shows "0" until one of the bus events arrives.
     */
    val balance: ObservableField<String> by lazy {
        ObservableField<String>("0")
    }

    /**
     * Both tags go to the same handler. The event payload is ignored, and the balance is read from
     * the current account.
     */
    @Subscribe(
            tags = [Tag("withdraw_success"), Tag("update_user_info")],
            thread = EventThread.MAIN_THREAD
    )
    public fun withDrawSuccess(message: Event.MessageEvent) {
        // With no account, the balance keeps its previous value.
        AccountManager.getInstance().account?.let {
            balance.set(BigDecimalUtils.doubleTrans(it.balance))
        }

    }

    val withDrawAction: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(WithDrawActivity::class.java)
        }
    })

    fun getUserInfo() {
        UserApi().getUserInfo(object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                AccountManager.getInstance().updateAccount(t.member)
                // Reads back from AccountManager rather than using t.member directly, so userBean
                // holds whatever updateAccount stored.
                userBean.set(AccountManager.getInstance().account)
            }
        }, lifecycleProvider)
    }
}
