// Stand-in for the Matisse fork (package com.matisse), which no registry here serves: where a
// photo taken with the camera would be stored (public storage or not, FileProvider authority).
package com.matisse.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
