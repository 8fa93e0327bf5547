/*
 * Stores the application as a process-wide context and initializes PelrerenCore with it when the
 * process starts.
 */
package com.pelreren.funcar

import android.app.Application
import android.content.Context
import com.pelreren.core.PelrerenCore

class PelrerenApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        PelrerenCore.init(this)
    }

    companion object {
        lateinit var context: Context
    }
}
