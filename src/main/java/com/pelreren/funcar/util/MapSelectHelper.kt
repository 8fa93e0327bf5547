/*
 * openMap picks a URI builder and a package by key, then fires an ACTION_VIEW intent limited to
 * that package. Each builder joins fixed query pieces with the two points' coordinates and encoded
 * addresses into one deep-link string. Because the intent is limited to one package, it resolves
 * to that app or to nothing, so a missing app shows up as an exception instead of a chooser.
 */
package com.pelreren.funcar.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.pelreren.core.PelrerenCore
import com.pelreren.core.ext.showAtCenter
import com.pelreren.funcar.R
import com.pelreren.funcar.model.vo.bean.LocationBean

/**
 * Opens a route from start to end in a map app, by that app's URI scheme (the heads SwichMapBottomView
 * lists). The points are GCJ-02, which all three take (Baidu through coord_type).
 */
object MapSelectHelper {

    /**
     * Baidu takes each end as one value of the form latlng:lat,lng|name:address.
     */
    private const val BAIDU_HEAD = "baidumap://map/direction?region=0"
    private const val BAIDU_ORIGIN = "&origin="
    private const val BAIDU_DESTINATION = "&destination="
    private const val BAIDU_MODE = "&mode=driving"
    private const val BAIDU_COORD_TYPE = "&coord_type=gcj02"
    private const val BAIDU_PKG = "com.baidu.BaiduMap"

    /**
     * Gaode takes the latitude, longitude and name of each end as separate parameters.
     */
    private const val GAODE_HEAD = "androidamap://route?sourceApplication=BaiduNavi"
    private const val GAODE_SLON = "&slon="
    private const val GAODE_SLAT = "&slat="
    private const val GAODE_SNAME = "&sname="
    private const val GAODE_DLON = "&dlon="
    private const val GAODE_DLAT = "&dlat="
    private const val GAODE_DNAME = "&dname="
    private const val GAODE_MODE = "&dev=0&t=0"
    private const val GAODE_PKG = "com.autonavi.minimap"

    /**
     * Tencent gives each end a name parameter and a coord parameter holding lat,lng.
     */
    private const val TX_HEAD = "qqmap://map/routeplan?type=walk"
    private const val TX_FROM = "&from="
    private const val TX_FROMCOORD = "&fromcoord="
    private const val TX_TO = "&to="
    private const val TX_TOCOORD = "&tocoord="
    private const val TX_END = "&policy=1&referer=myapp"
    private const val TX_PKG = "com.tencent.map"

    /**
     * key is "GAODE", "TENCENT" or "BAIDU". The app is started from the application context, so
     * in a new task; when it isn't installed a toast says so.
     */
    fun openMap(key: String, start: LocationBean, end: LocationBean) {
        // The when yields a Pair that is split into uri and pkg; its else returns from openMap
        // itself, so an unknown key starts nothing.
        val (uri, pkg) = when (key) {
            "GAODE" -> gaode(start, end) to GAODE_PKG
            "TENCENT" -> tencent(start, end) to TX_PKG
            "BAIDU" -> baidu(start, end) to BAIDU_PKG
            else -> return
        }
        val context = PelrerenCore.getContext()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            .setPackage(pkg)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only ActivityNotFoundException is caught, which is thrown when no activity in pkg
        // handles the URI.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showAtCenter(context.getString(R.string.map_not_installed))
        }
    }

    /**
     * Encodes characters such as spaces, & and | so an address can't break the query; a null
     * address gives an empty name.
     */
    private fun name(point: LocationBean): String = Uri.encode(point.address ?: "")

    private fun gaode(start: LocationBean, end: LocationBean): String =
        GAODE_HEAD +
                GAODE_SLAT + start.latitude + GAODE_SLON + start.longitude + GAODE_SNAME + name(start) +
                GAODE_DLAT + end.latitude + GAODE_DLON + end.longitude + GAODE_DNAME + name(end) +
                GAODE_MODE

    /**
     * A start at 39.9, 116.4 named A adds &from=A&fromcoord=39.9,116.4 after the head.
     */
    private fun tencent(start: LocationBean, end: LocationBean): String =
        TX_HEAD +
                TX_FROM + name(start) + TX_FROMCOORD + start.latitude + "," + start.longitude +
                TX_TO + name(end) + TX_TOCOORD + end.latitude + "," + end.longitude +
                TX_END

    private fun baidu(start: LocationBean, end: LocationBean): String =
        BAIDU_HEAD +
                BAIDU_ORIGIN + "latlng:" + start.latitude + "," + start.longitude + "|name:" + name(start) +
                BAIDU_DESTINATION + "latlng:" + end.latitude + "," + end.longitude + "|name:" + name(end) +
                BAIDU_MODE + BAIDU_COORD_TYPE
}
