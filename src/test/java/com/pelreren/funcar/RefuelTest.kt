/*
 * Exercises the refuel tab, the station detail and refuel ordering under Robolectric, with a
 * simulated GPS fix and the test backend. Most tests call openRefuelTabWithStations. It sets the
 * position, starts the app through its launcher and splash with location granted, and waits for
 * the first ten stations. The row helper scrolls a position into view before reading it, and
 * rowTexts, labels and choose build on it. The tests cover list texts, sort tabs, the grade sheet,
 * paging and pull to refresh. They also cover the empty and refused-location states, the map
 * chooser intents, the detail's grade pages and gun lists, and orders that open the payment page.
 */
package com.pelreren.funcar

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.BannerBean
import com.pelreren.funcar.module.common.web.CommonWebActivity
import com.pelreren.funcar.module.main.MainActivity
import com.pelreren.funcar.module.refuel.gas.GasInfoActivity
import com.pelreren.funcar.module.refuel.gas.RefuelTypeFragment
import com.pelreren.funcar.module.splash.SplashActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RefuelTest : AppTest() {

    companion object {
        /** 73 m from the first station (GS0001), about 2.2 km from the second (GS0002). */
        const val LAT = 31.2295
        const val LNG = 121.4565
    }

    /** Puts the device at the given point, as its GPS reports it. */
    private fun moveTo(lat: Double, lng: Double) {
        // The fix goes to the shadow of the system LocationManager; tests call this before opening
        // the tab, or before a pull to refresh, so the app locates at that point.
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            accuracy = 5f
            time = System.currentTimeMillis()
        })
    }

    /** Logs in, starts the app from its launcher and lands on the refuel tab. */
    private fun openRefuelTab(phone: String = PHONE, password: String = PASSWORD, locationGranted: Boolean = true): MainActivity {
        loginAs(phone, password)
        grantStartPermissions()
        // Leaving fine location ungranted makes the main screen request it, which
        // refusedLocationLoadsNothing then answers by hand.
        if (locationGranted) grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Starting from the launcher intent goes through the splash as a real start does; the
        // splash must finish before the screen it started can be followed.
        val splash = launch<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
        idleUntil { splash.isFinishing }
        return follow(splash)
    }

    private fun stations(main: Activity) = main.findViewById<RecyclerView>(R.id.recyclerview)

    private fun openRefuelTabWithStations(phone: String = PHONE, password: String = PASSWORD): MainActivity {
        // The position is set before the tab opens, so the first location the app reads is this
        // point.
        moveTo(LAT, LNG)
        val main = openRefuelTab(phone, password)
        // Ten rows is the first page; the load-more test brings the count to eleven.
        idleUntil { stations(main).adapter!!.itemCount == 10 }
        return main
    }

    private fun row(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is scrolled there and left to settle first; the !! fails the test if the row
        // still has no holder.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowTexts(list: RecyclerView, position: Int) = visibleTexts(row(list, position))

    private fun tapTab(tabs: TabLayout, position: Int) {
        tabs.getTabAt(position)!!.view.performClick()
        idle()
    }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The labels of a grid of choices (grades, oils, guns), with a * for the checked one. */
    private fun labels(list: RecyclerView) = (0 until list.adapter!!.itemCount)
        .map { (row(list, it) as ViewGroup).getChildAt(0) as CheckedTextView }
        .map { it.text.toString() + if (it.isChecked) "*" else "" }

    /**
     * The grade sheet holds three lists, gasoline, diesel and gas, read in that order; a * marks
     * the grade currently filtered on.
     */
    private fun gradeSheet(dialog: Dialog) = listOf(R.id.gasolineList, R.id.dieselList, R.id.gasList).map { labels(dialog.findViewById(it)) }

    /** The intents the app started since the last call, in order. */
    private fun startedIntents(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** The page of the station detail that is showing. */
    private fun currentPage(info: GasInfoActivity): View {
        val pager = info.findViewById<ViewPager>(R.id.viewPager)
        return (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem).requireView()
    }

    private fun choices(page: View, listId: Int) = labels(page.findViewById(listId))

    private fun choose(page: View, listId: Int, label: String) {
        val list = page.findViewById<RecyclerView>(listId)
        // Picks the first row whose only visible text is the label; first throws if no row
        // matches, which fails the test.
        val i = (0 until list.adapter!!.itemCount).first { visibleTexts(row(list, it)) == listOf(label) }
        row(list, i).performClick()
        idle()
    }

    /**
     * Header fields in order: name, distance, app price, station price, saving.
     */
    private fun header(info: GasInfoActivity) = listOf(R.id.tv_name, R.id.tv_location, R.id.tv_funcar_price, R.id.tv_gas_price, R.id.tv_discount)
        .map { info.findViewById<TextView>(it).text.toString() }

    /** Opens the detail of the list row at position, as a tap on the row does. */
    private fun openStation(main: MainActivity, position: Int): GasInfoActivity {
        // The tap lands on the row's rootLayout as a finger on the row would; follow then takes
        // the GasInfoActivity that the tap started.
        row(stations(main), position).findViewById<View>(R.id.rootLayout).performClick()
        idle()
        val info = follow<GasInfoActivity>(main)
        // The pager adapter is set once the detail has loaded, so checks on its pages must wait
        // for it.
        idleUntil { info.findViewById<ViewPager>(R.id.viewPager).adapter != null }
        return info
    }

    @Test
    fun refuelTabShowsTheBannerAndTheStationsNearThePosition() {
        val main = openRefuelTabWithStations()
        // The banner must hold three pages before its current one is tapped.
        idleUntil { main.findViewById<Banner<*, *>>(R.id.banner).realCount == 3 }

        val list = stations(main)
        // Row 0 is the nearest station, 73 m away; its saving of 0.54 is the station price 7.82
        // less the app price 7.28.
        assertEquals(listOf("中石化南京西路加油站", "73.00m", "上海市静安区南京西路1500号", "¥", "7.28", "¥7.82", "已省0.54元"),
            rowTexts(list, 0))
        // The second station is 2.17 km away, after the 73 m one, so rows are ordered by distance.
        assertEquals(listOf("中石油延安中路加油站", "2.17km"), rowTexts(list, 1).take(2))
        assertFalse(visibleTexts(main).contains("附近暂无加油站"))

        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the view at the current
        // item is the page on screen, and tapping it opens the banner's web page.
        val pager = main.findViewById<Banner<*, *>>(R.id.banner).viewPager2
        (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pager.currentItem)!!.performClick()
        assertTrue(visibleTexts(follow<CommonWebActivity>(main)).contains("新用户加油立减"))
    }

    @Test
    fun sortTabsReloadTheListFromTheFirstPage() {
        val main = openRefuelTabWithStations()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // The two sort tabs: distance first and price first.
        assertEquals(listOf("距离优先", "价格优先"), (0 until 2).map { visibleTexts(tabs.getTabAt(it)!!.customView!!).single() })

        tapTab(tabs, 1)
        // Tab 1 reloads sorted by price, so the cheapest station, at 7.15, comes first, then 7.19.
        idleUntil { rowTexts(stations(main), 0)[0] == "中海油世纪大道加油站" }
        assertEquals(listOf("7.15", "7.19"), (0..1).map { rowTexts(stations(main), it)[4] })

        tapTab(tabs, 0)
        idleUntil { rowTexts(stations(main), 0)[0] == "中石化南京西路加油站" }
        // Back on distance the nearest station leads again and the count is ten, so the tab
        // replaced the list instead of appending to it.
        assertEquals(10, stations(main).adapter!!.itemCount)
    }

    @Test
    fun gradeFilterOffersTheConfiguredGradesAndReloads() {
        val main = openRefuelTabWithStations()

        // The filter shows the current grade, 92#, and tapping it opens the grade sheet as the
        // latest dialog.
        tap(main, "92#")
        val sheet = latestDialog()
        assertTrue(sheet.isShowing)
        assertEquals(listOf(listOf("92#*", "95#", "98#"), listOf("0#", "-10#"), listOf("CNG", "LNG")), gradeSheet(sheet))

        row(sheet.findViewById(R.id.dieselList), 0).performClick()
        idle()
        // Choosing a grade closes the sheet, shows the grade in the filter and reloads: only four
        // stations sell 0#, the nearest at 7.02.
        assertFalse(sheet.isShowing)
        assertEquals("0#", main.findViewById<TextView>(R.id.tv_gas_type).text.toString())
        idleUntil { stations(main).adapter!!.itemCount == 4 }
        assertEquals(listOf("中石化南京西路加油站", "73.00m"), rowTexts(stations(main), 0).take(2))
        assertEquals("7.02", rowTexts(stations(main), 0)[4])
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val main = openRefuelTabWithStations()
        val list = stations(main)

        // After failedLoadMore on the list, reaching the end must still bring the count from 10 to
        // 11; row 10 is a station 8.02 km away.
        failedLoadMore(list)
        scrollToEnd(list)
        idleUntil { list.adapter!!.itemCount == 11 }
        assertEquals(listOf("中石化杨浦大桥加油站", "8.02km"), rowTexts(list, 10).take(2))
    }

    @Test
    fun pullToRefreshLocatesAgainAndReloadsTheFirstPage() {
        val main = openRefuelTabWithStations()
        // The device moves onto another station's spot after the first load, so only a pull that
        // locates again can show that station first at 0.00m.
        moveTo(31.231, 121.54)

        val layout = main.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        pullDown(layout)
        idleUntil { rowTexts(stations(main), 0)[0] == "中海油世纪大道加油站" }
        assertEquals("0.00m", rowTexts(stations(main), 0)[1])
        // Still ten rows: the pull reloads the first page instead of adding to it, and the spinner
        // stops afterwards.
        assertEquals(10, stations(main).adapter!!.itemCount)
        assertFalse(layout.isRefreshing)
    }

    @Test
    fun noStationNearbyShowsTheEmptyView() {
        // A point with no station nearby in the test data; the list answers empty and the empty
        // text shows.
        moveTo(39.9087, 116.3975)
        val main = openRefuelTab()
        idleUntil { visibleTexts(main).contains("附近暂无加油站") }
        assertEquals(0, stations(main).adapter!!.itemCount)
    }

    @Test
    fun refusedLocationLoadsNothing() {
        moveTo(LAT, LNG)
        val main = openRefuelTab(locationGranted = false)
        // Without the grant the main screen asks for fine location; the test reads that request
        // and answers it as denied.
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        // A request sent once the screen has settled comes back after any request the screen sent.
        var answered = false
        // The banner call serves only as a marker request; answered is set in _onNext.
        SystemApi().banner("gas", object : PelrerenRxSubscriberHelper<ArrayList<BannerBean>>() {
            override fun _onNext(t: ArrayList<BannerBean>) {
                answered = true
            }
        }, lifecycle)
        idleUntil { answered }

        // A refusal loads no stations, and the empty text stays hidden.
        assertEquals(0, stations(main).adapter!!.itemCount)
        assertFalse(visibleTexts(main).contains("附近暂无加油站"))

        // A pull to refresh asks again; refused again, the spinner stops.
        val layout = main.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        pullDown(layout)
        // The pull issues a new permission request; answering it as denied must end the refresh.
        val again = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(again.requestCode, again.requestedPermissions,
            IntArray(again.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertFalse(layout.isRefreshing)
    }

    @Test
    fun distanceAndNavigateOpenTheMapChooserWhichStartsTheMapApp() {
        val main = openRefuelTabWithStations()
        // Drains the intents started so far, so single() below sees only the map app's intent.
        startedIntents()

        row(stations(main), 1).findViewById<View>(R.id.tv_location).performClick()
        idleUntil { latestDialog().isShowing && latestDialog().findViewById<View>(R.id.aMapLayout) != null }
        latestDialog().findViewById<View>(R.id.aMapLayout).performClick()
        idle()
        // The first map option starts an ACTION_VIEW intent for that app's package, with the
        // device position as the start and station 1's coordinates as the destination.
        val gaode = startedIntents().single()
        assertEquals(Intent.ACTION_VIEW, gaode.action)
        assertEquals("com.autonavi.minimap", gaode.`package`)
        assertEquals(listOf("31.2295", "121.4565", "31.2268", "121.4791"),
            listOf("slat", "slon", "dlat", "dlon").map { gaode.data!!.getQueryParameter(it) })

        val info = openStation(main, 1)
        // Drained again, because opening the detail started an activity.
        startedIntents()
        tap(info, "导航")
        idleUntil { latestDialog().isShowing && latestDialog().findViewById<View>(R.id.tenXunMapLayout) != null }
        latestDialog().findViewById<View>(R.id.tenXunMapLayout).performClick()
        idle()
        val tencent = startedIntents().single()
        assertEquals("com.tencent.map", tencent.`package`)
        // The other map option passes the same two points as lat,lng pairs in fromcoord and
        // tocoord.
        assertEquals("31.2295,121.4565", tencent.data!!.getQueryParameter("fromcoord"))
        assertEquals("31.2268,121.4791", tencent.data!!.getQueryParameter("tocoord"))
    }

    @Test
    fun stationDetailStartsOnTheGradesPageAndShowsThePriceOfTheChosenOil() {
        val main = openRefuelTabWithStations()
        tap(main, "92#")
        row(latestDialog().findViewById(R.id.dieselList), 0).performClick()
        idleUntil { stations(main).adapter!!.itemCount == 4 }

        // With diesel filtered, the detail opens on tab index 1, the diesel page, and the header
        // shows 0# prices: 7.45 less 7.02 saves 0.43.
        val info = openStation(main, 0)
        assertTrue(visibleTexts(info).contains("加油站详情"))
        assertEquals(1, info.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        assertEquals(listOf("中石化南京西路加油站", "73.00m", "7.02", "¥7.45", "已省0.43元"), header(info))
        val diesel = currentPage(info)
        // The diesel page offers only 0#, already checked, with guns 6 and 7.
        assertEquals(listOf("0#*"), choices(diesel, R.id.refuelTypeList))
        assertEquals(listOf("6", "7"), choices(diesel, R.id.fuelGunList))

        tapTab(info.findViewById(R.id.tabLayout), 0)
        // Switching to the gasoline tab switches the header to the 92# prices.
        assertEquals(listOf("中石化南京西路加油站", "73.00m", "7.28", "¥7.82", "已省0.54元"), header(info))
        val gasoline = (info.findViewById<ViewPager>(R.id.viewPager).adapter as FragmentPagerAdapter).getItem(0).requireView()
        choose(gasoline, R.id.refuelTypeList, "95#")
        assertEquals(listOf("92#", "95#*"), choices(gasoline, R.id.refuelTypeList))
        assertEquals(listOf("1", "2", "5"), choices(gasoline, R.id.fuelGunList))
        // Choosing 95# changes the guns to 1, 2 and 5 and the header to 7.78 against 8.32, again a
        // 0.54 saving.
        assertEquals(listOf("7.78", "¥8.32", "已省0.54元"), header(info).drop(2))

        // An oil that comes without its gun list offers no gun.
        val gasolineFragment = (info.findViewById<ViewPager>(R.id.viewPager).adapter as FragmentPagerAdapter).getItem(0) as RefuelTypeFragment
        // The fragment's data is changed in place, so the next choice of 92# reads a null gun
        // list.
        gasolineFragment.refuelParams.gasData.first { it.oilName == "92#" }.gunNos = null
        choose(gasoline, R.id.refuelTypeList, "92#")
        assertEquals(emptyList<String>(), choices(gasoline, R.id.fuelGunList))
    }

    @Test
    fun stationDetailOpenedWithoutAStationCloses() {
        val info = launch<GasInfoActivity>(Intent(app, GasInfoActivity::class.java)).get()
        // Without a station in its intent, the detail finishes at once.
        assertTrue(info.isFinishing)
    }

    @Test
    fun orderNeedsAGunAndOpensThePaymentPage() {
        val main = openRefuelTabWithStations()
        val info = openStation(main, 0)
        val page = currentPage(info)
        // Without a grade filter, the detail opens on gasoline with 92# already checked.
        assertEquals(listOf("92#*", "95#"), choices(page, R.id.refuelTypeList))

        tap(page, "立即加油")
        // With no gun chosen, the tap only toasts and no order reaches the backend.
        assertEquals("请选择枪号", lastToast())
        assertTrue(backend.gasOrders(PHONE).isEmpty())

        choose(page, R.id.fuelGunList, "2")
        tap(page, "立即加油")
        // peekNextStartedActivity looks without consuming the intent, so follow can still take it.
        idleUntil { shadowOf(info).peekNextStartedActivity() != null }
        val web = follow<CommonWebActivity>(info)
        assertTrue(visibleTexts(web).contains("支付订单"))
        val order = backend.gasOrders(PHONE).single()
        // The order carries the station id, the checked grade and the chosen gun.
        assertEquals(listOf("GS0001", "92#", "2"), listOf("gasId", "oilName", "gunNos").map { order.get(it).asString })
    }

    @Test
    fun farStationAsksFirstThenOrders() {
        val main = openRefuelTabWithStations()
        val info = openStation(main, 1)
        val page = currentPage(info)
        choose(page, R.id.fuelGunList, "1")

        tap(page, "立即加油")
        // For the station about 2.2 km away, the tap first shows a tips dialog with its name and
        // address, and creates no order.
        val tips = latestDialog()
        assertTrue(tips.isShowing)
        assertEquals(listOf("中石油延安中路加油站", "上海市黄浦区延安中路200号"),
            listOf(R.id.tvGasName, R.id.tvAddress).map { tips.findViewById<TextView>(it).text.toString() })
        assertTrue(backend.gasOrders(PHONE).isEmpty())

        tips.findViewById<View>(R.id.dialogConfirm).performClick()
        idleUntil { shadowOf(info).peekNextStartedActivity() != null }
        assertTrue(visibleTexts(follow<CommonWebActivity>(info)).contains("支付订单"))
        // Only the confirm creates the order, for the second station.
        assertEquals("GS0002", backend.gasOrders(PHONE).single().get("gasId").asString)
    }

    @Test
    fun farStationWithoutCreditOrdersNothing() {
        // The second test account; its order is refused after the far-station confirm.
        val main = openRefuelTabWithStations("13900139000", "funcar456")
        val info = openStation(main, 1)
        val page = currentPage(info)
        choose(page, R.id.fuelGunList, "1")
        tap(page, "立即加油")
        latestDialog().findViewById<View>(R.id.dialogConfirm).performClick()
        idle()

        // The credit check toasts and stops before any order is sent.
        assertEquals("趣米余额不足，请充值", lastToast())
        assertTrue(backend.gasOrders("13900139000").isEmpty())
    }
}
