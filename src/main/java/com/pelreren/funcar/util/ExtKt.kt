/*
 * Extension helpers: a text-change DSL for EditText, whole-number-aware Double formatting, and
 * String checks delegated to RexUtils.
 */
package com.pelreren.funcar.util

import android.text.TextWatcher
import android.widget.EditText
import kotlin.math.roundToInt

fun EditText.onTextChange(textWatcher: TextWatcherDsl.() -> Unit): TextWatcher {
    val watcherDsl = TextWatcherDsl().also(textWatcher)
    addTextChangedListener(watcherDsl)
    // The watcher is returned so the caller can later remove it from the EditText.
    return watcherDsl
}

fun Double.doubleTrans(): String {
    // A whole value prints without ".0": 3.0 gives "3", while 3.5 rounds to 4, differs, and prints
    // "3.5".
    return if (this.roundToInt() - this == 0.0) {
        this.toLong().toString()
    }else{
        this.toString()
    }
}

fun String.isPhone() = RexUtils.checkPhone(this)

fun String.isEmail() = RexUtils.checkEmail(this)

fun String.isLegalName() = RexUtils.isLegalName(this)
