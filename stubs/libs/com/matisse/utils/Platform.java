// Stand-in for the Matisse fork (package com.matisse), which no registry here serves.
package com.matisse.utils;

import android.content.Context;

public class Platform {
    public static String getPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }
}
