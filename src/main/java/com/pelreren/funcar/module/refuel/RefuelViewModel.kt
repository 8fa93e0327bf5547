/*
 * Holds the refuel screen's state: paged gas-station results, banner images, a failure flag and
 * whether the filter dialog is shown. gasList builds a GasListRequestbody from its paging, type
 * and start-position arguments and publishes each page through loadGasData. On error it publishes
 * an empty list and then sets loadFailed. getBanner fills bannerData. Two BindingCommands toggle
 * the filter dialog and open the invite-friend screen.
 */
package com.pelreren.funcar.module.refuel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.net.exception.ApiException
import com.pelreren.core.viewmodel.BaseViewModel
import com.pelreren.funcar.api.GasApi
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.BannerBean
import com.pelreren.funcar.model.vo.bean.GasBean
import com.pelreren.funcar.model.vo.requestbody.GasListRequestbody
import com.pelreren.funcar.module.me.invitefriend.InviteFriendActivity

class RefuelViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 加油站数据
     */
    val loadGasData: MutableLiveData<ArrayList<GasBean>> by lazy { MutableLiveData<ArrayList<GasBean>>() }

    /** Set when a page request fails, after its empty page, so the screen can ask for that page again. */
    val loadFailed: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * banner数据
     */
    val bannerData: MutableLiveData<ArrayList<BannerBean>> by lazy { MutableLiveData<ArrayList<BannerBean>>() }

    val noData = ObservableBoolean(false)

    /**
     * 筛选弹窗是否显示
     */
    val filterDialogObservable = ObservableBoolean(false)

    /**
     * The API object is created on the first gasList call and reused for later pages.
     */
    private val gasApi by lazy {
        GasApi()
    }

    /**
     * Each call replaces loadGasData's value with only the page just received. Adding pages to
     * earlier ones is left to whatever observes it.
     */
    fun gasList(
        pageIndex: Int,
        pageSize: Int,
        type: Int,
        gasType: String,
        startLng: Double,
        startLat: Double
    ) {
        val params = GasListRequestbody.Builder()
            .type(type)
            .gasType(gasType)
            .startLat(startLat)
            .startLng(startLng)
            .paging(pageIndex)
            .limit(pageSize).build()
        // The request is tied to lifecycleProvider from BaseViewModel.
        gasApi.gasList(params, object : PelrerenRxSubscriberHelper<ArrayList<GasBean>>() {
            override fun _onNext(t: ArrayList<GasBean>) {
                loadGasData.value = t
            }

            override fun _onError(apiException: ApiException) {
                super._onError(apiException)
                loadGasData.value = ArrayList<GasBean>()
                loadFailed.value = true
            }
        }, lifecycleProvider)
    }

    /**
     * Banner轮播图
     */
    fun getBanner() {
        // Only success is overridden here, so a failed request leaves bannerData untouched by this
        // class.
        SystemApi().banner("gas", object : PelrerenRxSubscriberHelper<ArrayList<BannerBean>>() {
            override fun _onNext(t: ArrayList<BannerBean>) {
                bannerData.value = t
            }

        }, lifecycleProvider)
    }

    val filterClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Each click flips the flag, so the same command opens and closes the filter dialog.
            filterDialogObservable.set(!filterDialogObservable.get())
        }
    })

    /**
     * 邀请好友
     */
    val inviteAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(InviteFriendActivity::class.java)
        }
    })
}
