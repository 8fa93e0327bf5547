/*
 * Finds out whether a newer app version exists and passes page switch requests to MainActivity.
 * onCreate parses the built-in version name. versionNew fetches the latest version from SystemApi,
 * stores it and compares it part by part. If the fetched version is newer, updateDialog flips, and
 * the activity observes that to open the dialog. swichFragment takes bus events tagged
 * action_change_fragment on the main thread and puts the tab index into currentFragment, which the
 * activity uses and then resets to -1.
 */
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

    private var curVersion = listOf<Int>()
    private var newVersion = listOf<Int>()
    var version: VersionBean? = null
    /**
     * Flipped instead of set to true, so each newer result changes the value and notifies the
     * observer.
     */
    val updateDialog: ObservableBoolean by lazy {
        ObservableBoolean(false)
    }

    val currentFragment: ObservableField<Int> by lazy {
        // -1 means no pending tab switch.
        ObservableField(-1)
    }

    override fun onCreate() {
        super.onCreate()
        curVersion = versionParts("1.0.2")
    }

    /**
     * 最新的App版本信息
     */
    fun versionNew() {
        SystemApi().versionNew(object : PelrerenRxSubscriberHelper<VersionNewData>(getContext().get()!!, true) {
            override fun _onNext(t: VersionNewData) {
                // Stored before checkVersion, because the dialog callback reads version.
                version = t.version
                checkVersion(t.version)
            }

        }, lifecycleProvider)
    }

    /**
     * 检测是否更新
     */
    private fun checkVersion(data: VersionBean) {
        newVersion = versionParts(data.version)
        // Part by part from the left, a missing part counting as 0: 2.0 is newer than 1.0.2.
        val diff = (0 until maxOf(newVersion.size, curVersion.size))
                .map { newVersion.getOrElse(it) { 0 } - curVersion.getOrElse(it) { 0 } }.firstOrNull { it != 0 } ?: 0
        if (diff > 0) {
            updateDialog.set(!updateDialog.get())
        }
    }

    /** The numbers of a version name: "1.0.3-beta" gives 1, 0, 3; a part without digits counts as 0. */
    private fun versionParts(name: String) = name.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }

    //切换页面
    @Subscribe(
            tags = [Tag("action_change_fragment")],
            thread = EventThread.MAIN_THREAD
    )
    /**
     * postion is the tab index 0..3 that MainActivity shows and selects.
     */
    fun swichFragment(message: Event.SwichPageEvent) {
        currentFragment.set(message.postion)
    }

}
