// Stand-in for the AMap location SDK (com.amap.api:location). The served 5.5.0 jar can't give the
// host's position under Robolectric dependably (see AMapLocationClient). Only what the app calls.
package com.amap.api.location;

/** Receives each fix, or a fix whose error code says why there is none. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
