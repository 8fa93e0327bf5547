// Stand-in for the Matisse fork (package com.matisse), which no registry here serves: the sets of
// types the app chooses from (ofImage, ofMotionlessImage).
package com.matisse;

import java.util.EnumSet;
import java.util.Set;

public class MimeTypeManager {

    /** Every image type, GIF included. */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP);
    }

    /** Still images only (no GIF). */
    public static Set<MimeType> ofMotionlessImage() {
        return EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP);
    }
}
