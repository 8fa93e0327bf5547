/*
 * Saves a Bitmap to the device's shared pictures, picking the route by API level: a MediaStore
 * insert with a JPEG stream, or a PNG file written directly and announced to the media scanner.
 * Each route turns the exceptions it catches into a false result instead of rethrowing.
 */
package com.pelreren.funcar.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object FileHelper {
    /**
     * 保存图片到相册
     */
    fun savePhotoToAlbum(context: Context, fileName: String, bitmap: Bitmap): Boolean {
        // From API level 29 on the image goes through MediaStore (scoped storage); older levels
        // write a file under FilePathUtil.getImage().
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            androidQSaveMethod(context, fileName, bitmap)
        } else {
            normalSaveMethod(context, fileName, bitmap)
        }
    }

    /**
     * 保存方法
     */
    private fun normalSaveMethod(context: Context, fileName: String, bitmap: Bitmap): Boolean {
        val dir = File(FilePathUtil.getImage())

        val imageFile = File(dir, fileName)
        try {
            val fos = FileOutputStream(imageFile)
            // PNG is lossless, so the quality argument of 80 has no effect here; the compress
            // result becomes the method's result.
            val isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)
            fos.flush()
            fos.close()
            val uri: Uri = Uri.fromFile(imageFile)
            // The scan broadcast makes the new file show up in gallery apps.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return isSuccess
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * 适配Android 10 保存照片
     */
    private fun androidQSaveMethod(context: Context, fileName: String, bitmap: Bitmap): Boolean {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, fileName)
        // The MIME type matches the JPEG format used when compressing below.
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val insertUri =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        try {
            val outputStream: OutputStream? =
                context.contentResolver.openOutputStream(insertUri!!)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream?.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}
