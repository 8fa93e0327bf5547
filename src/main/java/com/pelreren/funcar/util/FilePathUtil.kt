package com.pelreren.funcar.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.pelreren.core.PelrerenCore
import java.io.File
import java.io.FileOutputStream

object FilePathUtil {

    private const val IMAGE_DIR = "funcar"
    private const val PICKED_DIR = "picked"
    private const val MEDIA_DOCUMENTS = "com.android.providers.media.documents"

    /** The folder that images are saved to before Android 10, made if it is missing. */
    fun getImage(): String {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIR)
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    /** Like getFilePathByUri, with the application context. */
    fun getPath(uri: Uri): String = getFilePathByUri(PelrerenCore.getContext(), uri)

    /**
     * A readable file path for a picked file: a file Uri's own path, the file a content Uri's data
     * column names, or else a copy of the content in the cache. "" when the Uri can't be read.
     */
    fun getFilePathByUri(context: Context, uri: Uri): String {
        when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> return uri.path ?: ""
            ContentResolver.SCHEME_CONTENT -> {
                val data = dataColumn(context, uri)
                if (data != null && File(data).canRead()) return data
                return copyToCache(context, uri) ?: ""
            }
            else -> return ""
        }
    }

    /** The _data column for the Uri; a media document ("image:12") is looked up in MediaStore. */
    private fun dataColumn(context: Context, uri: Uri): String? {
        var target = uri
        var selection: String? = null
        var args: Array<String>? = null
        if (DocumentsContract.isDocumentUri(context, uri) && uri.authority == MEDIA_DOCUMENTS) {
            val parts = DocumentsContract.getDocumentId(uri).split(":")
            target = when (parts[0]) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> return null
            }
            selection = MediaStore.MediaColumns._ID + "=?"
            args = arrayOf(parts.getOrElse(1) { "" })
        }
        return try {
            context.contentResolver.query(target, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
        } catch (e: Exception) {
            // A provider that has no such column may refuse the query outright.
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        val name = displayName(context, uri)
            ?: "picked.${MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "jpg"}"
        val dir = File(context.cacheDir, PICKED_DIR)
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}_$name")
        return try {
            val input = resolver.openInputStream(uri) ?: return null
            input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            file.delete()
            null
        }
    }

    private fun displayName(context: Context, uri: Uri): String? = try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
            ?.replace('/', '_')
    } catch (e: Exception) {
        null
    }
}
