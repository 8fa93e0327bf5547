/*
 * Exercises the me-side screens that do more than show data: feedback with photo picking,
 * compression and upload, the paged and sortable friends list, the invite poster with its QR code
 * and gallery save, and the paged oil order list with its details. The helpers act as a user
 * would, tapping tiles, feeding picker results through the shadow activity and typing into fields
 * found by their hint. Outcomes are then read from the backend's opinions, uploads and gas orders.
 * GalleryProvider is registered under the media store authority for the invite test, so each saved
 * image lands in a temp file the test can decode.
 */
package com.pelreren.funcar

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.pelreren.funcar.api.GasApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.GasOrderBean
import com.pelreren.funcar.module.common.statues.SimpleStatusActivity
import com.pelreren.funcar.module.me.feedback.FeedBackActivity
import com.pelreren.funcar.module.me.friend.FriendActivity
import com.pelreren.funcar.module.me.invitefriend.InviteFriendActivity
import com.pelreren.funcar.module.me.oilorder.OilOrderActivity
import com.pelreren.funcar.module.me.oilorder.details.OilOrderDetailsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.PaymentNotices
import java.io.ByteArrayInputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO
import kotlin.math.abs

class MeJobsTest : AppTest() {

    /**
     * RGB colours of the two halves of each generated photo; assertKeepsThePhoto checks sampled
     * pixels against them.
     */
    companion object {
        const val LEFT = 0xA02829
        const val RIGHT = 0x2040C0
    }

    // ---- helpers --------------------------------------------------------------------------

    /** The texts of the list's first row, scrolled back up to it. */
    private fun firstRow(list: RecyclerView): List<String> {
        // Scrolling back matters because getChildAt(0) is the first laid-out view, not adapter
        // position 0.
        list.scrollToPosition(0)
        idle()
        return visibleTexts(list.getChildAt(0))
    }

    /** A photo, its left half LEFT and its right half RIGHT. */
    private fun photoFile(name: String, width: Int, height: Int): File =
        imageFile(name, width, height) { x, _ -> if (x < width / 2) LEFT else RIGHT }

    /** The stored upload is a JPEG of at most 1280 px that keeps the photo's two halves. */
    private fun assertKeepsThePhoto(upload: ByteArray) {
        val image = ImageIO.read(ByteArrayInputStream(upload))
        // Only the longest side is checked, so a 2001 by 1500 photo must come back with its width
        // at most 1280.
        assertTrue(maxOf(image.width, image.height) <= 1280)
        // Samples a quarter and three quarters across at mid height, away from the seam where JPEG
        // blending mixes the two colours.
        for ((x, rgb) in listOf(image.width / 4 to LEFT, image.width * 3 / 4 to RIGHT)) {
            val got = image.getRGB(x, image.height / 2)
            // Shifts 0, 8 and 16 take blue, green and red; each channel must differ by under 24,
            // so expecting 160 and getting 150 passes while 130 fails.
            assertTrue("pixel %06X, expected near %06X".format(got and 0xFFFFFF, rgb),
                (0..16 step 8).all { abs((got shr it and 0xFF) - (rgb shr it and 0xFF)) < 24 })
        }
    }

    /** The feedback's photo tiles: each its photo or "" for the add tile. */
    private fun tiles(feedback: FeedBackActivity): List<View> = feedback.findViewById<RecyclerView>(R.id.phonto).children.toList()

    /** Taps the add tile and picks the file in the system picker. */
    private fun addPhoto(feedback: FeedBackActivity, file: File) {
        // The add tile is the last child; with three photos there is none, so this would tap a
        // photo instead.
        tiles(feedback).last().performClick()
        idle()
        // Consumes one started-for-result intent; a missing one fails here rather than at
        // receiveResult.
        val pick = shadowOf(feedback).nextStartedActivityForResult ?: error("no picker opened")
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Feeds the picked file back as the picker's OK result.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /**
     * Counts tiles with a visible closeIcon, which the add tile does not show.
     */
    private fun photosShown(feedback: FeedBackActivity) =
        tiles(feedback).count { it.findViewById<View>(R.id.closeIcon).visibility == View.VISIBLE }

    private fun openFeedback(): FeedBackActivity {
        loginAs()
        // Camera and storage permissions are granted before launch, ahead of any photo picking.
        grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        return launch<FeedBackActivity>(Intent(app, FeedBackActivity::class.java)).get()
    }

    /** Types the feedback's description and mobile. */
    private fun fillIn(feedback: FeedBackActivity, content: String, mobile: String) {
        // Fields are found by their hint text, and the validation test expects the same text as a
        // toast, so a changed hint breaks both.
        type(feedback, "请输入问题描述，不少于11个字", content)
        type(feedback, "请输入手机号", mobile)
        idle()
    }

    // ---- feedback ------------------------------------------------------------------------

    @Test
    fun feedbackWithThreePhotosUploadsEachAndSubmits() {
        val feedback = openFeedback()
        fillIn(feedback, "加油站扫码后页面一直转圈", "13800138000")
        // The content has 12 characters, counted against the 200 limit.
        assertTrue(visibleTexts(feedback).contains("12/200"))

        // Widths 2001 to 2004 by 1500 all exceed 1280, so every upload must have been scaled; in
        // the 2001-wide photo columns 0 to 999 are LEFT.
        val photos = (1..4).map { photoFile("photo$it.jpg", 2000 + it, 1500) }
        addPhoto(feedback, photos[0])
        addPhoto(feedback, photos[1])
        addPhoto(feedback, photos[2])
        assertEquals(3, photosShown(feedback))
        assertEquals(3, tiles(feedback).size) // no add tile beside three photos
        tiles(feedback)[1].performClick() // tapping a photo removes it
        idle()
        assertEquals(2, photosShown(feedback))
        // The fourth photo fills the slot freed by the removal, back to three.
        addPhoto(feedback, photos[3])
        assertEquals(3, photosShown(feedback))

        tap(feedback, "提交")
        idleUntil { backend.opinions().isNotEmpty() }
        val opinion = backend.opinions().single()
        assertEquals("加油站扫码后页面一直转圈", opinion.get("content").asString)
        assertEquals("13800138000", opinion.get("mobile").asString)
        val img = opinion.getAsJsonArray("img").map { it.asString }
        assertEquals(3, img.size)
        assertTrue(img.all { it.startsWith("upload/opinion/") })
        img.forEach {
            val upload = backend.upload(it)!!
            // Each upload must be smaller than the first photo's file, so the raw file was not
            // sent as it was.
            assertTrue(upload.size < photos[0].length())
            assertKeepsThePhoto(upload)
        }

        // Only after the feedback screen finishes is the status screen followed.
        idleUntil { feedback.isFinishing }
        val done = follow<SimpleStatusActivity>(feedback)
        assertTrue(visibleTexts(done).containsAll(listOf("提交成功", "感谢您的反馈，我们会尽快处理")))
    }

    @Test
    fun feedbackWithOnePhotoKeepsThePhoto() {
        val feedback = openFeedback()
        fillIn(feedback, "发票开具入口在哪里找不到", "13800138000")
        addPhoto(feedback, photoFile("one.jpg", 1600, 1200))
        // an upload that fails ends the attempt and sends nothing; the next one goes through
        offline {
            tap(feedback, "提交")
            // The upload fails with a 504 toast, and nothing reaches the backend.
            awaitToast("网络错误(504)")
        }
        // The latest dialog is no longer showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(backend.opinions().isEmpty())
        // The same photo is still attached, so the retry uploads exactly one image.
        tap(feedback, "提交")
        idleUntil { backend.opinions().isNotEmpty() }
        val img = backend.opinions().single().getAsJsonArray("img").map { it.asString }
        assertEquals(1, img.size)
        assertTrue(img.single().startsWith("upload/opinion/"))
    }

    @Test
    fun feedbackChecksContentAndMobileThenSendsTextOnly() {
        val feedback = openFeedback()
        fillIn(feedback, "", "13800138000")
        tap(feedback, "提交")
        assertEquals("请输入问题描述，不少于11个字", lastToast())
        // Ten characters are still refused and the eleven below pass, so the content needs at
        // least 11.
        fillIn(feedback, "一二三四五六七八九十", "13800138000")
        tap(feedback, "提交")
        assertEquals("请输入问题描述，不少于11个字", lastToast())
        fillIn(feedback, "一二三四五六七八九十一", "")
        tap(feedback, "提交")
        assertEquals("请输入手机号", lastToast())
        // A ten-digit number starting with 2 fails the format check.
        fillIn(feedback, "一二三四五六七八九十一", "2380013800")
        tap(feedback, "提交")
        assertEquals("手机号格式不正确", lastToast())
        assertTrue(backend.opinions().isEmpty())

        fillIn(feedback, "一二三四五六七八九十一", "13900139000")
        tap(feedback, "提交")
        idleUntil { feedback.isFinishing }
        val opinion = backend.opinions().single()
        assertEquals("13900139000", opinion.get("mobile").asString)
        // Without photos the opinion carries an empty img array and no upload is made.
        assertEquals(0, opinion.getAsJsonArray("img").size())
        assertTrue(backend.uploads().isEmpty())
    }

    // ---- friends -------------------------------------------------------------------------

    private fun openFriends(): Pair<FriendActivity, RecyclerView> {
        loginAs()
        val friends = launch<FriendActivity>(Intent(app, FriendActivity::class.java)).get()
        val list = friends.findViewById<RecyclerView>(R.id.friendRecyclerView)
        // Waits for the first page to be laid out before returning.
        idleUntil { list.childCount > 0 }
        return friends to list
    }

    @Test
    fun friendsShowTheTeamSortAndPage() {
        val (friends, list) = openFriends()
        assertTrue(visibleTexts(friends).containsAll(listOf("我的好友", "13/9")))
        // The first page holds 10 rows; the list reaches 13 once the next page comes.
        assertEquals(10, list.adapter!!.itemCount)
        val newest = firstRow(list)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        assertEquals("137****7012", newest[0])
        assertEquals("白银会员", newest[1])
        assertTrue(newest[2], newest[2].startsWith("注册时间：$today "))
        assertEquals("返佣 12.40 元", newest[3])

        // The scroll after failedLoadMore still brings in the last three rows.
        failedLoadMore(list)
        scrollToEnd(list)
        idleUntil { list.adapter!!.itemCount == 13 }
        // A second scroll to the end must not grow the list, since the page of 3 was the last.
        scrollToEnd(list)
        idle()
        assertEquals(13, list.adapter!!.itemCount) // the last page came: no more loading

        val smart = friends.findViewById<SmartRefreshLayout>(R.id.smartLayout)
        smart.autoRefresh()
        // A refresh drops back to the first page of 10 and must also end the refreshing state.
        idleUntil { list.adapter!!.itemCount == 10 && !smart.isRefreshing }

        // Tapping 等级 twice flips its order: 7008 leads first, then 7002.
        tap(friends, "等级")
        idleUntil { firstRow(list)[0] == "137****7008" }
        assertEquals("钻石会员", firstRow(list)[1])
        tap(friends, "等级")
        idleUntil { firstRow(list)[0] == "137****7002" }
        tap(friends, "返佣")
        idleUntil { firstRow(list)[0] == "137****7008" }
        assertEquals("返佣 512.30 元", firstRow(list)[3])
        // 注册时间 brings back the newest-first order the list opened with.
        tap(friends, "注册时间")
        idleUntil { firstRow(list)[0] == "137****7012" }
    }

    @Test
    fun friendsSortAfterPagingStartsAgainFromTheFirstPage() {
        val (friends, list) = openFriends()
        scrollToEnd(list)
        idleUntil { list.adapter!!.itemCount == 13 }
        // Sorting after paging reloads from the first page, so the count falls back to 10 before
        // paging to 13 again.
        tap(friends, "返佣")
        idleUntil { firstRow(list)[0] == "137****7008" }
        assertEquals(10, list.adapter!!.itemCount)
        scrollToEnd(list)
        idleUntil { list.adapter!!.itemCount == 13 }
    }

    @Test
    fun friendsWithoutInviteesShowTheEmptyView() {
        // With this account the list comes back empty: the empty view shows and the header reads
        // 0/0.
        loginAs("13900139000", "funcar456")
        val friends = launch<FriendActivity>(Intent(app, FriendActivity::class.java)).get()
        idleUntil { visibleTexts(friends).contains("暂无数据") }
        assertTrue(visibleTexts(friends).contains("0/0"))
    }

    // ---- invite friends ------------------------------------------------------------------

    /** Android's media provider, as far as saving an image goes: each insert gets a file. */
    class GalleryProvider : ContentProvider() {
        /**
         * Values and temp file of each insert, in order; an entry's uri id is its index plus 1.
         */
        val files = mutableListOf<Pair<ContentValues, File>>()
        /** While set, the gallery is full: an insert is refused. */
        var full = false
        /**
         * Counts inserts turned away while full, which the test waits on.
         */
        var refused = 0

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            if (full) {
                refused++
                throw IllegalStateException("no space left")
            }
            files.add(ContentValues(values) to File.createTempFile("gallery", ".img"))
            // The first insert returns id 1, which openFile maps back to files[0].
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }

        /**
         * Opens the temp file behind the id in the requested mode, so the app's write lands where
         * the test can decode it.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1].second, ParcelFileDescriptor.parseMode(mode))

        /**
         * Queries, type lookups, deletes and updates do nothing, answering null or 0.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun decodeQr(bitmap: Bitmap): String {
        // ZXing reads the bitmap's ARGB pixels through a luminance source and a hybrid binarizer;
        // decode throws when no code is found.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun inviteFriendsShowsPostersSavesToTheGalleryAndSharesOnlyWithWeChat() {
        loginAs()
        storeConfig()
        // Registered under MediaStore.AUTHORITY, so the app's media inserts reach GalleryProvider.
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        val invite = launch<InviteFriendActivity>(Intent(app, InviteFriendActivity::class.java)).get()
        idle()
        assertTrue(visibleTexts(invite).containsAll(listOf("邀请好友", "邀请码：FC8888")))
        // Takes the first qrCode view that is shown.
        val qr = find(invite.window.decorView) { it.id == R.id.qrCode && it.isShown } as ImageView
        val qrBitmap = (qr.drawable as BitmapDrawable).bitmap
        // The QR code encodes the invite link carrying the code FC8888.
        assertEquals("https://h5.service.example/#/?inviteCode=FC8888", decodeQr(qrBitmap))

        // a gallery that can't take the poster saves nothing, and the screen stays
        gallery.full = true
        noCrash {
            tap(invite, "保存到相册")
            // Waiting for one refusal proves the save was tried; the sleep and idle let any work
            // still running after it settle inside noCrash.
            idleUntil { gallery.refused == 1 }
            Thread.sleep(100)
            idle()
        }
        // The refused save raises no toast.
        assertNull(lastToast())
        gallery.full = false

        tap(invite, "保存到相册")
        awaitToast("图片已保存至图库")
        val (values, file) = gallery.files.single()
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(Regex("qr_code_.*\\.jpg")))
        val saved = BitmapFactory.decodeFile(file.path)
        // The saved image is larger than the QR bitmap both ways, so more than the bare code was
        // saved.
        assertTrue(saved.width > qrBitmap.width && saved.height > qrBitmap.height)

        tap(invite, "分享到微信")
        awaitToast("请先安装微信")
        // Sharing saves a second image even though no WeChat is installed and no activity is
        // started.
        assertEquals(2, gallery.files.size)
        assertEquals(null, shadowOf(invite).nextStartedActivity)
    }

    // ---- oil orders ----------------------------------------------------------------------

    private fun refuel(gasId: String, gun: String, oil: String, litres: Double?): GasOrderBean {
        // Creates an order through GasApi and waits for its _onNext; with litres set, the first
        // order the backend lists for PHONE is marked paid.
        var order: GasOrderBean? = null
        GasApi().createGasOrder("1", gasId, gun, oil, object : PelrerenRxSubscriberHelper<GasOrderBean>() {
            override fun _onNext(t: GasOrderBean) {
                order = t
            }
        }, lifecycle)
        idleUntil { order != null }
        // The test takes that first entry to be the order just created.
        if (litres != null) PaymentNotices.markPaid(backend, backend.gasOrders(PHONE).first().get("orderId").asString, litres)
        return order!!
    }

    @Test
    fun oilOrdersListPageRefreshAndOpenTheirDetails() {
        loginAs()
        val orders = launch<OilOrderActivity>(Intent(app, OilOrderActivity::class.java)).get()
        idleUntil { visibleTexts(orders).contains("暂无数据") }

        // Eleven unpaid orders and one paid one make 12, so two pages of 10 and 2.
        repeat(11) { refuel("GS0002", "3", "95#", null) }
        refuel("GS0001", "2", "92#", 10.0)
        val list = orders.findViewById<RecyclerView>(R.id.oilOrder)
        orders.findViewById<SmartRefreshLayout>(R.id.smartLayout).autoRefresh()
        idleUntil { list.childCount > 0 }
        assertFalse(visibleTexts(orders).contains("暂无数据"))
        assertEquals(10, list.adapter!!.itemCount)
        val newest = firstRow(list)
        // The paid order, created last, leads the list with its litres, oil and station.
        assertEquals("10.0升 92#  中石化南京西路加油站", newest[0])
        assertEquals("¥ 72.80", newest[2])
        failedLoadMore(list)
        scrollToEnd(list)
        // After failedLoadMore the scroll still brings in the last 2, for 12 in all.
        idleUntil { list.adapter!!.itemCount == 12 }

        list.scrollToPosition(0)
        idle()
        list.getChildAt(0).performClick()
        idle()
        // Tapping the first row opens the details of that same order,
        // backend.gasOrders(PHONE).first().
        val details = follow<OilOrderDetailsActivity>(orders)
        val order = backend.gasOrders(PHONE).first()
        // Waits until the order id appears before checking the other fields.
        idleUntil { visibleTexts(details).contains(order.get("orderId").asString) }
        // The createTime is formatted in the default locale, the way the screen is expected to
        // show it.
        assertTrue(visibleTexts(details).toString(), visibleTexts(details).containsAll(listOf(
            "订单详情", "¥ 72.80 + 5.4 趣米", "2号枪 92#", "在线支付", "中石化南京西路加油站", "上海市静安区南京西路1500号",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(order.get("createTime").asLong))
        )))
    }
}
