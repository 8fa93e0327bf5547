package com.pelreren.funcar.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.pelreren.core.PelrerenCore

object ShareUtil {

    /** Whether the app with this package name is installed. */
    fun checkPackInfo(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Opens the app's launcher screen; without a context the application's is used. */
    fun openPackage(context: Context?, packageName: String) {
        val ctx = context ?: PelrerenCore.getContext()
        val intent = ctx.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ctx.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Not installed after all: nothing to open.
        }
    }
}
