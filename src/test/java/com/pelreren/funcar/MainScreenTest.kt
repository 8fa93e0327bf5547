/*
 * Drives the main screen under Robolectric: switching among the four pages held in flContent, the
 * upgrade dialog raised by the version check and its download, the fun-world banner list with its
 * taps, refresh and empty view, and the web page screen. launchMain waits for the version check
 * before returning. hidden() and upgradeDialog() read state back from the fragment manager and
 * from Robolectric's list of shown dialogs. Tests that relaunch dismiss the previous dialog first,
 * because upgradeDialog() only counts dialogs still showing.
 */
package com.pelreren.funcar

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.funcar.model.vo.bean.CommonWebBean
import com.pelreren.funcar.module.common.web.CommonWebActivity
import com.pelreren.funcar.module.main.MainActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainScreenTest : AppTest() {

    /**
     * Logs in before launch and returns only once the view model holds a version, so a null from
     * upgradeDialog() means the check answered without a dialog rather than that it has not
     * answered yet.
     */
    private fun launchMain(): MainActivity {
        loginAs()
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java)).get()
        idleUntil { main.viewModel!!.version != null }
        return main
    }

    /**
     * Lists isHidden for each fragment in flContent in fragment-manager order; with page 2
     * selected it reads [true, true, false, true].
     */
    private fun hidden(main: MainActivity) =
        main.supportFragmentManager.fragments.filter { it.id == R.id.flContent }.map { it.isHidden }

    /**
     * Takes the newest dialog that is still showing and holds titleVersion, which skips other
     * dialogs and upgrade dialogs already dismissed.
     */
    private fun upgradeDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.titleVersion) != null }

    @Test
    fun tappingATabShowsItsFragmentAlone() {
        val main = launchMain()
        // Each tap leaves exactly one of the four pages visible, and the tab strip follows the
        // last tap.
        tabs(main).getTabAt(2)!!.view.performClick()
        idleUntil { hidden(main) == listOf(true, true, false, true) }
        tabs(main).getTabAt(3)!!.view.performClick()
        idleUntil { hidden(main) == listOf(true, true, true, false) }
        assertEquals(3, tabs(main).selectedTabPosition)
    }

    @Test
    fun newerVersionShowsTheUpgradeDialogAndUpdateStartsTheDownload() {
        launchMain()
        val dialog = upgradeDialog()!!
        val texts = visibleTexts(dialog.window!!.decorView)
        assertTrue(texts.contains("1.0.3"))
        assertTrue(texts.contains("1. 加油站支持按价格排序\n2. 新增趣米充值折扣\n3. 修复已知问题"))
        // With a newer, unforced version the cancel button is shown.
        assertTrue(dialog.findViewById<View>(R.id.dialogCancel).isShown)

        dialog.findViewById<View>(R.id.dialogConfirm).performClick()
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        // Looks up ids 0 and 1 and needs exactly one request among them, matching the requestCount
        // of 1 above.
        val request = shadowOf((0L..1L).mapNotNull { downloads.getRequest(it) }.single())
        assertEquals("https://www.service.example/download/funcar-1.0.3.apk", request.uri.toString())
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.notificationVisibility)
    }

    @Test
    fun forcedUpdateHidesCancelAndEqualVersionShowsNoDialog() {
        backend.setVersion("1.1.0", true)
        launchMain()
        val dialog = upgradeDialog()!!
        assertTrue(visibleTexts(dialog.window!!.decorView).contains("1.1.0"))
        // A forced update shows neither the cancel button nor llClose.
        assertFalse(dialog.findViewById<View>(R.id.dialogCancel).isShown)
        assertFalse(dialog.findViewById<View>(R.id.llClose).isShown)
        // Dismissed because upgradeDialog() would otherwise still find this dialog showing after
        // the relaunch.
        dialog.dismiss()

        // The server now reports 1.0.2 unforced, which the test expects to raise no dialog.
        backend.setVersion("1.0.2", false)
        launchMain()
        assertNull(upgradeDialog())
    }

    @Test
    fun versionsCompareByTheirParts() {
        backend.setVersion("2.0", false)
        launchMain()
        // Both 2.0, with only two parts, and 1.0.3-beta below, with a suffix, raise the dialog.
        assertTrue(visibleTexts(upgradeDialog()!!.window!!.decorView).contains("2.0"))
        // Dismissed so the relaunch below is checked against its own dialog only.
        upgradeDialog()!!.dismiss()

        backend.setVersion("1.0.3-beta", false)
        launchMain()
        assertTrue(visibleTexts(upgradeDialog()!!.window!!.decorView).contains("1.0.3-beta"))
    }

    @Test
    fun recreatedMainScreenShowsOneSetOfPages() {
        loginAs()
        val screen = launch<MainActivity>(Intent(app, MainActivity::class.java))
        idle()
        // Recreating restores fragments from saved state; exactly four flags show no second set
        // was added, with the first page shown.
        screen.recreate()
        idle()
        assertEquals(listOf(false, true, true, true), hidden(screen.get()))
    }

    @Test
    fun funWorldListsTheWorldBannersAndRoutesTaps() {
        val main = launchMain()
        tabs(main).getTabAt(2)!!.view.performClick()
        val list = main.findViewById<RecyclerView>(R.id.funWorld)
        // Waits for all 11 banners and at least one laid-out row before any row is clicked.
        idleUntil { list.adapter!!.itemCount == 11 && list.childCount > 0 }

        // "ext": the web page with the item's title and link
        list.scrollToPosition(7)
        // RecyclerView binds only rows near the viewport, so row 7 has no holder until the scroll
        // has been laid out.
        idleUntil { list.findViewHolderForAdapterPosition(7) != null }
        list.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        val bean = web.getSerializableExtra("COMMONBEAN") as CommonWebBean
        assertEquals("周末洗车半价", bean.title)
        assertEquals("https://h5.service.example/#/activity/carwash", bean.url)

        // "page" "recharge": the recharge tab through the action_change_fragment event
        list.scrollToPosition(0)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { tabs(main).selectedTabPosition == 1 }
        // Only the recharge page at index 1 is visible afterwards.
        assertEquals(listOf(true, false, true, true), hidden(main))
    }

    @Test
    fun pullToRefreshReloadsAndAnEmptyAnswerShowsTheEmptyView() {
        val main = launchMain()
        tabs(main).getTabAt(2)!!.view.performClick()
        val list = main.findViewById<RecyclerView>(R.id.funWorld)
        idleUntil { list.adapter!!.itemCount == 11 }

        // With the world banners cleared on the backend, the refresh answer is empty and the
        // adapter falls to 0 items.
        backend.clearBanners("world")
        main.findViewById<SmartRefreshLayout>(R.id.smartLayout).autoRefresh()
        idleUntil { list.adapter!!.itemCount == 0 }
        val empty = main.findViewById<View>(R.id.empty_tv)
        assertTrue(empty.isShown)
        assertEquals(listOf("暂无数据"), visibleTexts(empty))
    }

    @Test
    fun webPageShowsItsTitleAndLoadsTheUrlAndAnEmptyUrlCloses() {
        val url = "https://h5.service.example/#/activity/carwash"
        val intent = Intent(app, CommonWebActivity::class.java)
            .putExtra("COMMONBEAN", CommonWebBean("周末洗车半价", url))
        val web = launch<CommonWebActivity>(intent).get()
        assertTrue(visibleTexts(web.findViewById<View>(R.id.rootView)).contains("周末洗车半价"))
        // The WebView sits one level below rootView's child groups; single() fails if there is
        // none or more than one.
        val webView = (web.findViewById<ViewGroup>(R.id.rootView)).children
            .filterIsInstance<ViewGroup>().flatMap { it.children }.filterIsInstance<WebView>().single()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val noUrl = Intent(app, CommonWebActivity::class.java).putExtra("COMMONBEAN", CommonWebBean("空", ""))
        // An empty url makes the activity finish as soon as it launches.
        assertTrue(launch<CommonWebActivity>(noUrl).get().isFinishing)
    }
}
