/*
 * Holds the state behind one balance-record page: fetched records, a failure flag and a refresh
 * toggle. getBalanceRecord passes its paging and filter arguments straight to WalletApi and
 * publishes each successful page to balanceData. getUserInfo refreshes the cached account and
 * broadcasts the update. withDrawSuccess reacts to the "withdraw_success" bus event by flipping
 * refresh.
 */
package com.pelreren.funcar.module.me.balance

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.pelreren.core.viewmodel.BaseViewModel
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.api.WalletApi
import com.pelreren.core.net.exception.ApiException
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.AssetRecordBean
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.data.UserInfoData

class BalanceChildViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each success replaces the value with just that page's records, so earlier pages are never
     * accumulated here.
     */
    val balanceData: MutableLiveData<ArrayList<AssetRecordBean>> by lazy {
        MutableLiveData<ArrayList<AssetRecordBean>>()
    }

    /**
     * Starts false so the non-null assertion in withDrawSuccess holds; only the fact that its
     * value changed carries meaning.
     */
    val refresh: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    /** Set when a page request fails, so the screen can stop its spinner and ask for that page again. */
    val loadFailed: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun getBalanceRecord(page: Int, limit: Int, type: Int, token: String) {
        WalletApi().getBalanceRecord(page, limit, type, token, object : PelrerenRxSubscriberHelper<ArrayList<AssetRecordBean>>() {
            override fun _onNext(t: ArrayList<AssetRecordBean>) {
                balanceData.value = t
            }

            override fun _onError(apiException: ApiException) {
                super._onError(apiException)
                loadFailed.value = true
            }
        }, getLifecycleProvider())
    }

    fun getUserInfo() {
        UserApi().getUserInfo(object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                AccountManager.getInstance().updateAccount(t.member)
                // Posting "update_user_info" once it is stored makes subscribers such as
                // BalanceViewModel.withDrawSuccess re-read the cached account balance.
                RxBus.get().post("update_user_info", Event.MessageEvent())
            }
        }, getLifecycleProvider())
    }

    @Subscribe(tags = [Tag("withdraw_success")], thread = EventThread.MAIN_THREAD)
    fun withDrawSuccess(message: Event.MessageEvent) {
        // Flipping rather than setting true makes every event change the value, since
        // ObservableField only notifies when the new value differs: false to true on the first
        // withdrawal, then back to false on the second.
        refresh.set(!refresh.get()!!)
    }
}
