/*
 * Checks the album path and the back button of the QR scan screen under Robolectric. A Listener
 * registered on RxBus before each test, and removed after it, collects what the screen posts. It
 * keeps decoded texts sent under scan_success and counts scan_error events. pickFromAlbum grants
 * storage, taps the album button, answers the picker with an image file and waits until one of the
 * two events arrives.
 */
package com.pelreren.funcar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.module.common.scan.ScanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class ScanTest : AppTest() {

    /** Listens to the scan events as the screens that use the scan would. */
    class Listener {
        /**
         * Texts posted under scan_success, in arrival order.
         */
        val results = mutableListOf<String>()
        var errors = 0

        @Subscribe(tags = [Tag("scan_success")], thread = EventThread.MAIN_THREAD)
        fun onSuccess(event: Event.ScanResultEvent) {
            results += event.qrcode
        }

        @Subscribe(tags = [Tag("scan_error")], thread = EventThread.MAIN_THREAD)
        fun onError(event: Event.MessageEvent) {
            errors++
        }
    }

    private val listener = Listener()

    @Before
    fun listen() = RxBus.get().register(listener)

    /**
     * Unregistered after every test, so a listener from an earlier test never counts events of a
     * later one.
     */
    @After
    fun stopListening() = RxBus.get().unregister(listener)

    private fun openScan(): ScanActivity =
        launch<ScanActivity>(Intent(app, ScanActivity::class.java)).get()

    /** Taps 相册 and picks the image from the album, as the user does. */
    private fun pickFromAlbum(scan: ScanActivity, image: File) {
        grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(scan, "相册")
        // The album button starts the picker for a result; the test waits for that start before
        // answering it.
        idleUntil { shadowOf(scan).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // receiveResult hands the file Uri back as a successful pick, as the system picker would.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Decoding ends in either event, so waiting on both covers the success case and the error
        // case.
        idleUntil { listener.results.isNotEmpty() || listener.errors > 0 }
    }

    @Test
    fun albumImageWithQrCodePostsItsTextAndCloses() {
        val matrix = QRCodeWriter().encode("https://funcar.example/#/?inviteCode=FC8888", BarcodeFormat.QR_CODE, 300, 300)
        // Each true bit of the ZXing matrix becomes a black pixel and every other bit a white one,
        // giving a 300 by 300 code image.
        val image = imageFile("qr.png", 300, 300) { x, y -> if (matrix[x, y]) 0 else 0xFFFFFF }
        val scan = openScan()
        pickFromAlbum(scan, image)
        assertEquals(listOf("https://funcar.example/#/?inviteCode=FC8888"), listener.results)
        assertTrue(scan.isFinishing)
    }

    @Test
    fun albumImageWithoutCodePostsErrorAndStays() {
        val scan = openScan()
        pickFromAlbum(scan, imageFile("blank.png", 300, 300) { _, _ -> 0xFFFFFF })
        // An image with no code posts one error and no text, and the screen stays open.
        assertEquals(1, listener.errors)
        assertTrue(listener.results.isEmpty())
        assertFalse(scan.isFinishing)
    }

    @Test
    fun backCloses() {
        val scan = openScan()
        click(scan, R.id.toolbar_back)
        assertTrue(scan.isFinishing)
    }
}
