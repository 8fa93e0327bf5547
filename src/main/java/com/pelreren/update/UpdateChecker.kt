package com.pelreren.update

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.google.gson.Gson
import com.pelreren.core.log.DLog
import com.pelreren.funcar.model.vo.bean.VersionData

/**
 * Downloads a new version of the app through the system's DownloadManager, which shows the
 * progress in a notification and, once done, opens the APK from it.
 */
object UpdateChecker {

    private const val APK_MIME_TYPE = "application/vnd.android.package-archive"

    /**
     * json is a VersionData ({"url", "versionCode", "updateMessage"}); without a url nothing starts.
     */
    fun checkForNotification(context: Context, json: String) {
        val data = Gson().fromJson(json, VersionData::class.java)
        val url = data?.url
        if (url.isNullOrBlank()) {
            DLog.e("update: no url in $json")
            return
        }
        val title = context.applicationInfo.loadLabel(context.packageManager).toString()
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setDescription(data.updateMessage ?: "")
            .setMimeType(APK_MIME_TYPE)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        try {
            request.setDestinationInExternalFilesDir(
                context, Environment.DIRECTORY_DOWNLOADS, "update_${data.versionCode}.apk"
            )
        } catch (e: IllegalStateException) {
            // No external storage: the DownloadManager keeps the file in its own cache.
        }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
    }
}
