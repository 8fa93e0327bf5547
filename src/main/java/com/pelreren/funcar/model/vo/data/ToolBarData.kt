/*
 * Holds toolbar state for data binding: each property setter stores the new value and then calls
 * notifyPropertyChanged with its generated BR id, so a bound layout redraws when any property
 * changes.
 */
package com.pelreren.funcar.model.vo.data

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.pelreren.funcar.BR

class ToolBarData : BaseObservable() {

    @get:Bindable
    var rightImg: Drawable? = null
        set(rightImg) {
            // The field is assigned before notifying, so the binding reads the new value when it
            // refreshes.
            field = rightImg
            notifyPropertyChanged(BR.rightImg)
        }

    @get:Bindable
    var subImg: Drawable? = null
        set(rightSubImg) {
            field = rightSubImg
            notifyPropertyChanged(BR.subImg)
        }

    @get:Bindable
    var titleText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.titleText)
        }

    @get:Bindable
    var rightText: String = ""
        set(rightText) {
            field = rightText
            notifyPropertyChanged(BR.rightText)
        }

    @get:Bindable
    var dark = true
        set(dark) {
            field = dark
            notifyPropertyChanged(BR.dark)
        }

}
