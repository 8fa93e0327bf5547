/*
 * Holds the state for a friend list screen. Three boolean filter flags are flipped by bound
 * commands. getMyFriend asks the wallet API for one page of friend balances. A successful reply is
 * posted to friendData, and a failure sets loadFailed. getUserInfo stores the fetched member in
 * AccountManager and then exposes the stored account through userBean.
 */
package com.pelreren.funcar.module.me.friend

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.funcar.R
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.api.WalletApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.core.net.exception.ApiException
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.FriendBalanceBean
import com.pelreren.funcar.model.vo.bean.UserBean
import com.pelreren.funcar.model.vo.data.FriendBalanceData
import com.pelreren.funcar.model.vo.data.UserInfoData

class FriendViewModel(application: Application) : BaseToolBarViewModel(application) {

    val friendData: MutableLiveData<ArrayList<FriendBalanceBean>> by lazy {
        MutableLiveData()
    }

    val timeFilter: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    val levelFilter: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    val commissionFilter: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the string lookup yields null, so the title resource must resolve.
        toolBarData.titleText = getString(R.string.me_friend)!!
    }

    /**
     * 时间筛选
     */
    val timeFilterAction = BindingCommand<Any>(BindingAction {
        // The !! cannot fail here because the field starts as false. Each invocation only flips
        // the flag (false, true, false…) and sends no request, so any re-query has to react to the
        // change.
        timeFilter.set(!timeFilter.get()!!)
    })


    /**
     * 级别筛选
     */
    val levelFilterAction = BindingCommand<Any>(BindingAction {
        levelFilter.set(!levelFilter.get()!!)
    })


    /**
     * 佣金筛选
     */
    val commissionFilterAction = BindingCommand<Any>(BindingAction {
        commissionFilter.set(!commissionFilter.get()!!)
    })


    /** Set when a page request fails, so the screen can stop its spinner and ask for that page again. */
    val loadFailed: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 获取好友列表信息
     */
    //页数，页面大小，排序字段，排序方式
    fun getMyFriend(page: Int, limit: Int, orderByField: String, orderBy: String) {
        // Each successful reply replaces friendData's whole value with that page's list instead of
        // appending, so an observer that shows several pages must merge them itself.
        WalletApi().getFriendBalanceLogs(page, limit, orderByField, orderBy, object : PelrerenRxSubscriberHelper<FriendBalanceData>() {

            override fun _onNext(t: FriendBalanceData) {
                friendData.value = t.list
            }

            override fun _onError(apiException: ApiException) {
                super._onError(apiException)
                // The flag is never set back to false here. Observers still get each failure,
                // because setting the same LiveData value notifies them again.
                loadFailed.value = true
            }

        }, lifecycleProvider)
    }

    /**
     * 获取最新用户数据
     */
    val userBean: ObservableField<UserBean> by lazy {
        ObservableField<UserBean>()
    }

    fun getUserInfo() {
        UserApi().getUserInfo(object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                // The account is updated first and then read back, so userBean holds whatever
                // AccountManager keeps after merging the member, not the raw reply.
                AccountManager.getInstance().updateAccount(t.member)
                userBean.set(AccountManager.getInstance().account)
            }

        }, lifecycleProvider)
    }


    val peopleNum: ObservableField<String> by lazy {
        ObservableField("0/0")
    }
}
