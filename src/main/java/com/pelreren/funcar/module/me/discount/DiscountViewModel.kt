/*
 * Backs a discount screen: onCreate sets the toolbar title, and getUserInfo asks UserApi for the
 * member, saves it in AccountManager and then publishes AccountManager's account through the
 * observable userBean for data binding.
 */
package com.pelreren.funcar.module.me.discount

import android.app.Application

import androidx.databinding.ObservableField

import com.pelreren.funcar.R
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.UserBean
import com.pelreren.funcar.model.vo.data.UserInfoData

class DiscountViewModel(application: Application) : BaseToolBarViewModel(application) {

    val userBean by lazy {
        ObservableField<UserBean>()
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = getString(R.string.dicount_mine)!!
    }

    fun getUserInfo() {
        UserApi().getUserInfo(object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                // The account is saved first, so userBean is set from AccountManager's stored
                // account rather than straight from the response.
                AccountManager.getInstance().updateAccount(t.member)
                userBean.set(AccountManager.getInstance().account)
            }
        }, lifecycleProvider)
    }

}
