// Stand-in for the AMap location SDK (com.amap.api:location). Only what the app calls.
package com.amap.api.location;

/** How the client locates: once (the first fix, then it stops) or continuously. */
public class AMapLocationClientOption {

    private boolean onceLocation;

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
