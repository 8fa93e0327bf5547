/*
 * Holds the web screen's toolbar state; setTitle writes the given text into the inherited toolbar
 * data.
 */
package com.pelreren.funcar.module.common.web

import android.app.Application

import com.pelreren.funcar.base.BaseToolBarViewModel

class CommonWebViewModel(application: Application) : BaseToolBarViewModel(application) {

    fun setTitle(title: String) {
        toolBarData.titleText = title

    }
}
