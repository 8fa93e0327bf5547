package com.pelreren.funcar.component.amap

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.pelreren.core.log.DLog

/**
 * Locates the device through the AMap location client. Only successful fixes reach the listener:
 * the screens read latitude and longitude straight away. An error is logged and dropped.
 */
class LocationPresenter(context: Context) {

    private val client = AMapLocationClient(context.applicationContext)
    private var listener: AMapLocationListener? = null

    init {
        client.setLocationListener(AMapLocationListener { location ->
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                listener?.onLocationChanged(location)
            } else {
                DLog.e("location failed: ${location?.errorCode} ${location?.errorInfo}")
            }
        })
    }

    fun setMapLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    /**
     * With once the client stops after the first answer; otherwise each new fix is passed on.
     */
    fun startLocation(once: Boolean) {
        val option = AMapLocationClientOption()
        option.setOnceLocation(once)
        client.setLocationOption(option)
        client.startLocation()
    }
}
