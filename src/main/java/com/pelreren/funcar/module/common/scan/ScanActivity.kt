/*
 * Scans a QR code, either live through a CaptureFragment or from an image picked in the gallery,
 * and broadcasts the decoded text over RxBus. initData installs the camera fragment and builds the
 * shared analyzeCallback. The gallery path reuses that callback in onActivityResult, so
 * initCaptureFragment must run before a picked image comes back. The gallery path starts when the
 * view model toggles albumObservable, which triggers a storage permission request and then an
 * ACTION_PICK intent with request code 111. A successful decode posts "scan_success" and closes
 * the screen, while a failed decode posts "scan_error".
 */
package com.pelreren.funcar.module.common.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.Observable
import com.hwangjr.rxbus.RxBus
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.ImageUtil
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.pelreren.funcar.BR
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.ScanBinding
import com.pelreren.funcar.model.vo.bean.Event

/**
 * 扫一扫
 */
class ScanActivity : BaseMVVMActivity<ScanBinding, ScanViewModel>() {

    /**
     * Set in initCaptureFragment and shared by the camera and gallery paths; reading it before
     * then throws, because it is lateinit.
     */
    lateinit var analyzeCallback: CodeUtils.AnalyzeCallback

    override fun initVariableId() = BR.viewModel

    override fun initContentViewId(savedInstanceState: Bundle?) = R.layout.activity_scan

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initData() = initCaptureFragment()

    override fun initViewObservable() = observeAlbum()

    fun initCaptureFragment() {
        analyzeCallback = object : CodeUtils.AnalyzeCallback {
            override fun onAnalyzeSuccess(mBitmap: Bitmap?, result: String?) {
                result?.let {
                    postScanResult(it)
                }
                // finish runs even when result is null, so a null decode closes the screen without
                // posting anything.
                finish()
            }

            override fun onAnalyzeFailed() {
                // Only an error event is posted here; the activity is not finished, so the screen
                // stays open.
                RxBus.get().post("scan_error", Event.MessageEvent())
            }

        }
        val fragment = CaptureFragment()
        CodeUtils.setFragmentArgs(fragment, R.layout.my_camera)
        fragment.setAnalyzeCallback(analyzeCallback)
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.flContent, fragment)
        ft.commit()
    }

    fun observeAlbum() {
        // Every change of albumObservable opens the album, whichever way the value flips; the
        // value itself is ignored.
        getViewModel()?.albumObservable?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                openAlbum()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 matches the request code that openAlbum passes to startActivityForResult.
        if (requestCode == 111) {
            data?.let {
                val bitmapPath = ImageUtil.getImageAbsolutePath(this, it.data)
                CodeUtils.analyzeBitmap(bitmapPath, analyzeCallback)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun openAlbum() {
        RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                // The result is true only when both permissions are granted; otherwise no picker
                // opens.
                if (it) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_PICK
                    intent.type = "image/*"
                    startActivityForResult(intent, 111)
                }
            }
    }

    fun postScanResult(qrcode: String) {
        RxBus.get().post(
            "scan_success",
            Event.ScanResultEvent(
                qrcode
            )
        )
    }

    companion object {

    }
}
