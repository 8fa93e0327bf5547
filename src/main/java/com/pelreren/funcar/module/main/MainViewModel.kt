package com.pelreren.funcar.module.main

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.pelreren.core.viewmodel.BaseViewModel
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.bean.VersionBean
import com.pelreren.funcar.model.vo.data.VersionNewData

class MainViewModel(application: Application) : BaseViewModel(application) {

    private var curVersion = 0
    private var newVersion = 0
    var version: VersionBean? = null
    val updateDialog: ObservableBoolean by lazy {
        ObservableBoolean(false)
    }

    val currentFragment: ObservableField<Int> by lazy {
        ObservableField(-1)
    }

    override fun onCreate() {
        super.onCreate()
        curVersion = "1.0.2".replace(".", "").toInt()
    }

    /**
     * 最新的App版本信息
     */
    fun versionNew() {
        SystemApi().versionNew(object : PelrerenRxSubscriberHelper<VersionNewData>(getContext().get()!!, true) {
            override fun _onNext(t: VersionNewData) {
                version = t.version
                checkVersion(t.version)
            }

        }, lifecycleProvider)
    }

    /**
     * 检测是否更新
     */
    private fun checkVersion(data: VersionBean) {
        val versionName = data.version
        newVersion = versionName.replace(".", "").toInt()
        if (newVersion > curVersion) {
            updateDialog.set(!updateDialog.get())
        }
    }

    //切换页面
    @Subscribe(
            tags = [Tag("action_change_fragment")],
            thread = EventThread.MAIN_THREAD
    )
    fun swichFragment(message: Event.SwichPageEvent) {
        currentFragment.set(message.postion)
    }

}
