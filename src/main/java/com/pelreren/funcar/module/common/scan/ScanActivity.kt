package com.pelreren.funcar.module.common.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import b.k.g_2
import com.gyf.immersionbar.ImmersionBar
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.pelreren.funcar.R
import com.pelreren.funcar.base.BaseMVVMActivity
import com.pelreren.funcar.databinding.ScanBinding
import com.pelreren.funcar.model.vo.bean.Event

/**
 * 扫一扫
 */
class ScanActivity : BaseMVVMActivity<ScanBinding, ScanViewModel>() {

    lateinit var analyzeCallback: c.o.a.h.a.a_2

    override fun getViewModelId() = 7

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_scan

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initCaptureFragment() {
        // Kept in a field so onActivityResult can reuse it for album images.
        analyzeCallback = object : c.o.a.h.a.a_2 {
            // Closes the screen after any decode result, even a null one, which posts nothing.
            override fun a(mBitmap: Bitmap?, result: String?) {
                result?.let {
                    postScanResult(it)
                }
                finish()
            }

            // A failed decode only posts scan_error, and the screen stays open for another try.
            override fun a() {
                c.g.a.b_2.a().a("scan_error", Event.MessageEvent())
            }

        }
        val fragment = CaptureFragment()
        c.o.a.h.a.a(fragment, R.layout.my_camera)
        fragment.a(analyzeCallback)
        val ft = i().a()
        ft.b(R.id.flContent, fragment)
        ft.a()
    }

    override fun observeAlbum() {
        getViewModel()?.albumObservable.addOnPropertyChangedCallback(object : g_2.a() {
            override fun a(sender: g_2?, propertyId: Int) {
                openAlbum()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 must match the request code used in openAlbum. A cancelled pick returns null data
        // and is ignored. Otherwise the picked image goes through the same analyzeCallback as a
        // camera scan.
        if (requestCode == 111) {
            data?.let {
                val bitmapPath = c.o.a.a.a(this, it.data)
                c.o.a.h.a.a(bitmapPath, analyzeCallback)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun openAlbum() {
        c.l.a.b_2(this)
            .c(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                // If either permission is refused, the picker is silently not opened.
                if (it) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_PICK
                    intent.type = "image/*"
                    startActivityForResult(intent, 111)
                }
            }
    }

    fun postScanResult(qrcode: String) {
        c.g.a.b_2.a().a(
            "scan_success",
            Event.ScanResultEvent(
                qrcode
            )
        )
    }

    companion object {

    }
}
