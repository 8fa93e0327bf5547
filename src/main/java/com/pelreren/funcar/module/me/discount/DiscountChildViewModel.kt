/*
 * Loads one page of credit records for a DiscountFragment and refreshes the stored account. A
 * successful page is posted to discountData, and a failure sets loadFailed. The fragment, not this
 * class, decides from its own page counter whether a result replaces or extends its list.
 */
package com.pelreren.funcar.module.me.discount

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelreren.core.net.exception.ApiException
import com.pelreren.core.viewmodel.BaseViewModel
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.api.WalletApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.AssetRecordBean
import com.pelreren.funcar.model.vo.data.UserInfoData

class DiscountChildViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds only the latest page returned, not the accumulated list.
     */
    val discountData: MutableLiveData<ArrayList<AssetRecordBean>> by lazy {
        MutableLiveData<ArrayList<AssetRecordBean>>()
    }

    /** Set when a page request fails, so the screen can stop its spinner and ask for that page again. */
    val loadFailed: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Passes page, limit, type and token to WalletApi unchanged and binds the request to
     * lifecycleProvider.
     */
    fun getDiscountData(page: Int, limit: Int, type: Int, token: String) {
        WalletApi().getBalanceRecord(page,limit, type , token,
        object :PelrerenRxSubscriberHelper<ArrayList<AssetRecordBean>>(){
            override fun _onNext(t: ArrayList<AssetRecordBean>) {
                discountData.value = t
            }

            override fun _onError(apiException: ApiException) {
                // Keeps the helper's default error handling before signalling the failure to the
                // fragment.
                super._onError(apiException)
                loadFailed.value = true
            }
        },lifecycleProvider)
    }

    /**
     * Only updates the account held by AccountManager and exposes no LiveData of its own. Errors
     * fall to the helper's default handling.
     */
    fun getUserInfo() {
        UserApi().getUserInfo(object : PelrerenRxSubscriberHelper<UserInfoData>(){
            override fun _onNext(t: UserInfoData) {
                AccountManager.getInstance()
                        .updateAccount(t.member)
            }
        },lifecycleProvider)
    }
}
