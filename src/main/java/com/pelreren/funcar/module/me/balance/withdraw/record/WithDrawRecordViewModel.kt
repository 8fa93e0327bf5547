/*
 * Loads one page of withdrawal records for the record screen and sets the toolbar title. Results
 * go to two LiveData values: withDrawData receives each successful page and loadFailed is set on
 * error. The activity observes both, finishes its refresh animation on either, and keeps track of
 * the page count itself. Each request is tied to lifecycleProvider through the subscriber helper.
 */
package com.pelreren.funcar.module.me.balance.withdraw.record

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelreren.funcar.R
import com.pelreren.funcar.api.WalletApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.core.net.exception.ApiException
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.WithDrawBean

class WithDrawRecordViewModel(application: Application): BaseToolBarViewModel(application) {
    /**
     * Holds only the latest page returned, not the whole list. The activity appends later pages in
     * its adapter.
     */
    val withDrawData : MutableLiveData<ArrayList<WithDrawBean>> by lazy { MutableLiveData<ArrayList<WithDrawBean>>() }
    /** Set when a page request fails, so the screen can stop its spinner and ask for that page again. */
    val loadFailed: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    override fun onCreate() {
        super.onCreate()
        // The !! makes onCreate throw if getString returns null for the title.
        toolBarData.titleText = getString(R.string.withdraw_record)!!
    }

    /**
     * 获取提现列表
     */
    fun getWithDrawData(page: Int, limit: Int) {
        // Each call builds a new WalletApi and subscriber. Assigning value directly requires these
        // callbacks to run on the main thread, as LiveData's setValue demands.
        WalletApi().getWithDrawRecord(page, limit, object : PelrerenRxSubscriberHelper<ArrayList<WithDrawBean>>() {
            override fun _onNext(t: ArrayList<WithDrawBean>) {
                withDrawData.value = t
            }

            override fun _onError(apiException: ApiException) {
                super._onError(apiException)
                // Observers are notified on every assignment, even when the value is already true,
                // so each failure reaches the activity.
                loadFailed.value = true
            }
        }, lifecycleProvider)
    }


}
