/*
 * Feedback screen where the user types a message and attaches up to three photos, with sending
 * left to FeedBackViewModel. The photo list lives in the view model's photoData, where an empty
 * string marks the add-photo tile. The adapter only renders that list, while the item click
 * handler and onActivityResult replace it. Tapping the tile checks permissions and opens the
 * Matisse picker, whose results come back as file paths. Sending starts from two observers: one
 * waits until upLoadPic has as many entries as there are real photos, and the other sends the text
 * alone when simpleFeedBack changes.
 */
package com.pelreren.funcar.module.me.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.matisse.Matisse
import com.matisse.MimeTypeManager
import com.matisse.entity.CaptureStrategy
import com.matisse.utils.Platform
import com.tbruyelle.rxpermissions2.RxPermissions
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.base.BaseRecyclerViewAdapter
import com.pelreren.funcar.databinding.FeedBackBinding
import com.pelreren.funcar.util.FilePathUtil
import com.pelreren.funcar.util.Glide4Engine
import com.pelreren.funcar.util.TextWatcherDsl
import com.pelreren.funcar.widgets.dialog.LoadingDialog

import io.reactivex.Flowable

import kotlinx.android.synthetic.main.activity_feed_back.*

import org.reactivestreams.Publisher

class FeedBackActivity : BaseMVVMActivity<FeedBackBinding, FeedBackViewModel>() {

    private lateinit var loadingDialog: LoadingDialog
    lateinit var feedBackPhotoAdapter: FeedBackPhotoAdapter

    override fun initData() {
        super.initData()
        loadingDialog = LoadingDialog(this)
        feedBackPhotoAdapter = FeedBackPhotoAdapter(this@FeedBackActivity)
        phonto.layoutManager = LinearLayoutManager(this@FeedBackActivity, LinearLayoutManager.HORIZONTAL, false)
        phonto.adapter = feedBackPhotoAdapter
        feedBackContext.addTextChangedListener(TextWatcherDsl().apply {
            afterTextChanged {
                val text = it.toString()
                // The counter shows the typed length over 200, for example 12/200.
                wordNum.text = "${text.length}/200"
            }
        })
        viewModel?.initData()
        feedBackPhotoAdapter.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(data: String, position: Int) {
                if (data.isEmpty()) {
                    // The placeholder counts as a slot. With [a, ""] the size is 2, so 4 - 2 = 2
                    // more may be picked, keeping the total at three.
                    selectPic(4 - feedBackPhotoAdapter.dataList.size)
                } else {
                    val list = arrayListOf<String>()
                    // A copy is edited and then reassigned, so the photoData observer fires and
                    // the adapter redraws.
                    list.addAll(viewModel?.photoData?.value!!)
                    list.removeAt(position)
                    val filter = list.filter {
                        it.isEmpty()
                    }
                    // The add tile is re-added only when it is absent. Removing b from a full [a,
                    // b, c] gives [a, c, ""], while removing a from [a, ""] leaves [""] as it is.
                    if (filter.size != 1) {
                        list.add("")
                    }
                    viewModel?.photoData?.value = list
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            photoData.observe(this@FeedBackActivity, Observer {
                feedBackPhotoAdapter.setData(it)
            })
            upLoadPic.observe(this@FeedBackActivity, Observer {
                // Sending waits until every real photo has an uploaded counterpart. With two
                // photos, an upLoadPic of size 1 does nothing, and size 2 sends the mobile, the
                // content and the uploaded list.
                val size = it.size
                photoData.value?.filter {
                    it.isNotEmpty()
                }?.let { filter ->
                    if (size == filter.size) {
                        viewModel?.feedBack(viewModel?.feedBackMobile?.get()!!, feedBackContent.get()!!,
                                viewModel?.upLoadPic?.value!!)
                    }
                }
            })
            showLoading.observe(this@FeedBackActivity, Observer {
                if (it) {
                    loadingDialog.showDialog()
                } else {
                    loadingDialog.cancel()
                }
            })
            simpleFeedBack.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Any change to simpleFeedBack sends the message with no images.
                    feedBack(feedBackMobile.get()!!, feedBackContent.get()!!, null)
                }
            })
        }
    }

    fun selectPic(needNum: Int) {
        RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe {
                    // The picker opens only when all three permissions are granted. A refusal does
                    // nothing.
                    if (it) {
                        Matisse.from(this@FeedBackActivity)
                                .choose(MimeTypeManager.ofImage(), true)
                                .theme(R.style.Matisse_Def)
                                .countable(false)
                                .isCrop(false)
                                .maxSelectable(needNum)
                                .capture(true)
                                .captureStrategy(
                                        CaptureStrategy(true, Platform.getPackageName(this@FeedBackActivity)
                                                + ".fileprovider"))
                                .spanCount(3)
                                .gridExpectedSize(0)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .imageEngine(Glide4Engine())
                                .setStatusBarFuture { params, view ->
                                    ImmersionBar.with(params)?.apply {
                                        // Light status bar icons are used, and a given title view
                                        // is padded below the status bar.
                                        statusBarDarkFont(false)
                                        view?.run {
                                            titleBar(this)
                                        }
                                        init()
                                    }
                                }
                                .forResult(26)
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 26) {
                val list = Matisse.obtainResult(data)
                list?.run {
                    // select is the list held by photoData itself. Paths are appended to it in
                    // place, so the placeholder can sit mid-list until the filtering below.
                    val select = viewModel?.photoData?.value
                    Flowable.fromIterable(this).flatMap { uri ->
                        Publisher<String> {
                            it.onNext(FilePathUtil.getPath(uri))
                        }
                    }.subscribe {
                        select?.add(it!!)
                    }

                    // The placeholder is dropped wherever it landed and re-added at the end only
                    // below three photos. For example, [a, "", b] becomes [a, b, ""], while three
                    // photos are stored with no add tile.
                    val photoSelect = select?.filter {
                        it.isNotEmpty()
                    } as ArrayList<String>
                    if (photoSelect.size < 3) {
                        photoSelect.add("")
                        viewModel?.photoData?.value = photoSelect
                    } else {
                        photoSelect.run {
                            viewModel?.photoData?.value = this
                        }
                    }
                }
            }
        }
    }

    override fun initContentViewId(savedInstanceState: Bundle?) = R.layout.activity_feed_back

    override fun initVariableId() = BR.viewModel

}
