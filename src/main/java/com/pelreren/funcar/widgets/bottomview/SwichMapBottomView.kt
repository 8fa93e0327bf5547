/*
 * Shows a bottom sheet that lets the user pick one of three map apps for a route between two
 * locations. Tapping the Amap, Tencent or Baidu row calls MapSelectHelper.openMap with a provider
 * key and both stored locations, then dismisses the sheet. init stores the locations and then
 * wires the rows.
 */
package com.pelreren.funcar.widgets.bottomview

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.pelreren.funcar.R
import com.pelreren.funcar.model.vo.bean.LocationBean
import com.pelreren.funcar.util.MapSelectHelper

class SwichMapBottomView(
    activity: Activity,
    startLocation: LocationBean,
    endLocation: LocationBean
) :
    BaseBottomView(activity, R.style.BottomViewTheme_Default, R.layout.map_select_view) {

    private val startLocation: LocationBean
    private val endLocation: LocationBean
    var pi = 52.35987755982988

    //百度地图相关信息
    private val BAIDU_HEAD = "baidumap://map/direction?region=0"
    /**
     * These query fragments each start with "&", so they can be appended to the head string as URI
     * query parameters.
     */
    private val BAIDU_ORIGIN = "&origin="
    private val BAIDU_DESTINATION = "&destination="
    private val BAIDU_MODE = "&mode=driving"
    private val BAIDU_COORD_TYPE = "&coord_type=gcj02"
    private val BAIDU_PKG = "com.baidu.BaiduMap"

    //高德地图相关信息
    private val GAODE_HEAD = "androidamap://route?sourceApplication=BaiduNavi"
    private val GAODE_SLON = "&slon="
    private val GAODE_SLAT = "&slat="
    private val GAODE_SNAME = "&sname="
    private val GAODE_DLON = "&dlon="
    private val GAODE_DLAT = "&dlat="
    private val GAODE_DNAME = "&dname="
    private val GAODE_MODE = "&dev=0&t=0"
    private val GAODE_PKG = "com.autonavi.minimap"

    //腾讯地图相关信息
    private val TX_HEAD = "qqmap://map/routeplan?type=walk"
    private val TX_FROM = "&from="
    private val TX_FROMCOORD = "&fromcoord="
    private val TX_TO = "&to="
    private val TX_TOCOORD = "&tocoord="
    private val TX_END = "&policy=1&referer=myapp"
    private val TX_PKG = "com.tencent.map"
    private fun initView() {
        // Without an inflated rootView, no row gets a listener and taps do nothing.
        val rootView = rootView ?: return

        val layoutGaoDe = rootView.findViewById<LinearLayout>(R.id.aMapLayout)
        // The provider key string ("GAODE", "TENCENT" or "BAIDU") is all that tells
        // MapSelectHelper which app to open. The sheet is dismissed once openMap returns, with no
        // check on its outcome.
        layoutGaoDe.setOnClickListener { v: View? ->
            MapSelectHelper.openMap(
                "GAODE",
                startLocation,
                endLocation
            )
            dismissBottomView()
        }
        val layoutTenXun = rootView.findViewById<LinearLayout>(R.id.tenXunMapLayout)
        layoutTenXun.setOnClickListener { v: View? ->
            MapSelectHelper.openMap(
                "TENCENT",
                startLocation,
                endLocation
            )
            dismissBottomView()
        }

        val layoutBaiDu = rootView.findViewById<LinearLayout>(R.id.baiduMapLayout)
        layoutBaiDu.setOnClickListener { v: View? ->
            MapSelectHelper.openMap(
                "BAIDU",
                startLocation,
                endLocation
            )
            dismissBottomView()
        }
    }

    /**
     * The fields must be assigned here because the click lambdas read startLocation and
     * endLocation from this instance when a row is tapped.
     */
    init {
        this.startLocation = startLocation
        this.endLocation = endLocation

        initView()
    }
}
