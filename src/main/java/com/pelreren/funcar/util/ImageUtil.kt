package com.pelreren.funcar.util

import android.content.Context
import android.graphics.Bitmap

object ImageUtil {

    /** Saves the bitmap to the gallery under fileName; FileHelper does the work. */
    fun saveImageToGallery(context: Context, bitmap: Bitmap, fileName: String): Boolean =
        FileHelper.savePhotoToAlbum(context, fileName, bitmap)
}
