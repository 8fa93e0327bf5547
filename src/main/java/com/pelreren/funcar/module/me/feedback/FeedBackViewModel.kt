/*
 * Collects feedback text, a phone number and optional photos, checks them and submits them.
 * commitAction validates through checkParams, then compresses each picked photo with Luban off the
 * main thread and passes it to uploadFile; with no photos it flips simpleFeedBack instead. Each
 * uploaded URL is appended to picData and republished through upLoadPic. On success, feedBack
 * opens the status screen and closes this one, and showLoading drops on every failure.
 */
package com.pelreren.funcar.module.me.feedback

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelreren.core.binding.command.BindingAction
import com.pelreren.core.binding.command.BindingCommand
import com.pelreren.core.data.protocol.BaseResp
import com.pelreren.core.ext.showAtCenter
import com.pelreren.core.net.exception.ApiException
import com.pelreren.funcar.R
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.api.WalletApi
import com.pelreren.funcar.base.BaseToolBarViewModel
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.CommStatusBean
import com.pelreren.funcar.model.vo.data.UploadFileData
import com.pelreren.funcar.module.common.statues.SimpleStatusActivity
import com.pelreren.funcar.util.RexUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban

class FeedBackViewModel(application: Application) : BaseToolBarViewModel(application) {
    /**
     * Photo slots; initData seeds it with one empty string as the add-photo slot, and commitAction
     * skips empty entries.
     */
    val photoData by lazy { MutableLiveData<ArrayList<String>>() }
    val feedBackContent by lazy { ObservableField<String>("") }
    val feedBackMobile by lazy { ObservableField<String>("") }
    /**
     * Republishes picData after each successful upload; the same list instance is set every time.
     */
    val upLoadPic by lazy { MutableLiveData<ArrayList<String>>() }
    /**
     * Holds the URLs returned during the current submit; it is cleared at the start of each
     * commitAction so uploads from an earlier attempt don't carry over.
     */
    val picData = ArrayList<String>()
    val showLoading by lazy { MutableLiveData<Boolean>() }
    /**
     * Its value means nothing by itself: it is flipped on each photo-less submit because an
     * ObservableField only notifies observers when the new value differs.
     */
    val simpleFeedBack by lazy { ObservableField(false) }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = getString(R.string.me_feedback)!!
    }


    fun initData() {
        val list = ArrayList<String>()
        list.add("")
        photoData.value = list
    }

    fun checkParams(): Boolean {
        // Content needs at least 11 characters, so a 10-character text fails here; the mobile
        // number is then checked first for presence and then for format.
        if (feedBackContent.get()!!.isEmpty() || feedBackContent.get()!!.length < 11) {
            getString(R.string.feed_back_content_hint)?.let { showAtCenter(it) }
            return false
        } else if (feedBackMobile.get()!!.isEmpty()) {
            getString(R.string.feedback_mobile)?.let { showAtCenter(it) }
            return false
        } else if (!RexUtils.checkPhone(feedBackMobile.get()!!)) {
            getString(R.string.feedback_mobile_error)?.let { showAtCenter(it) }
            return false
        }
        return true
    }

    val commitAction = BindingCommand<Any>(BindingAction {
        picData.clear()
        if (checkParams()) {
            if (photoData.value!!.filter { it.isNotEmpty() }.size > 0) {
                showLoading.value = true
                // Compress each picked photo before uploading it
                Flowable.fromIterable(photoData.value!!.filter { it.isNotEmpty() })
                    .map {
                        // Luban's get() compresses synchronously and returns the files for this
                        // one path, so it runs on the io scheduler set below.
                        Luban.with(context.get())
                            .load(it)
                            .get()
                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Each source path yields one list and only its first file is uploaded, so
                        // there is one upload call per photo.
                        uploadFile(it[0].absolutePath)
                    }, {
                        // A photo that can't be compressed ends the attempt like a failed upload.
                        showLoading.value = false
                    })
            } else {
                simpleFeedBack.set(!simpleFeedBack.get()!!)
            }
        }
    })

    internal fun uploadFile(filePath: String) {
        SystemApi().uploadImage(filePath, "opinion", object : PelrerenRxSubscriberHelper<UploadFileData>() {
            override fun _onNext(t: UploadFileData) {
                picData.add(t.url)
                upLoadPic.value = picData
            }

            // A failed upload ends the attempt: the loading goes and no feedback is sent, so the
            // user can submit again.
            override fun _onError(apiException: ApiException) {
                super._onError(apiException)
                showLoading.value = false
            }
        }, lifecycleProvider)
    }

    fun feedBack(mobile: String, content: String, img: ArrayList<String>?) {
        WalletApi().feedBack(mobile, content, img, object : PelrerenRxSubscriberHelper<BaseResp<*>>() {
            override fun _onNext(t: BaseResp<*>) {
                // The status screen's title, content and button texts, handed over as a serialized
                // bean under SimpleStatusActivity.STATUSBEAN.
                val data = CommStatusBean(
                    getString(R.string.feed_back_success),
                    getString(R.string.feed_back_content),
                    getString(R.string.common_finish)
                )
                showLoading.value = false
                val bundle = Bundle()
                bundle.putSerializable(SimpleStatusActivity.STATUSBEAN, data)
                startActivity(SimpleStatusActivity::class.java, bundle)
                // Closes this screen once the status screen has started, so going back does not
                // return to the filled form.
                finish()
            }

            override fun _onError(apiException: ApiException) {
                super._onError(apiException)
                showLoading.value = false
            }
        }, lifecycleProvider)
    }
}
