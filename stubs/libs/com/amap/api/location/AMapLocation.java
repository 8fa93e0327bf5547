// Stand-in for the AMap location SDK (com.amap.api:location). Only what the app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * A fix as the device's LocationManager gave it (latitude and longitude as the provider reports
 * them: no GCJ-02 offset is applied), or an error when getErrorCode() is not LOCATION_SUCCESS.
 * No address lookup is done: getAddress() is "" as AMap gives it when it has none.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** AMap's code for a missing location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** AMap's code for no usable fix (here: no location provider is enabled). */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;

    private String address = "";
    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAddress() {
        return address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }
}
