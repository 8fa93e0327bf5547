package com.pelreren.funcar.util

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose after-change handler is given as a block:
 * `TextWatcherDsl().apply { afterTextChanged { text -> ... } }`.
 */
class TextWatcherDsl : TextWatcher {

    private var afterBlock: ((Editable?) -> Unit)? = null

    fun afterTextChanged(block: (Editable?) -> Unit) {
        afterBlock = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        afterBlock?.invoke(s)
    }
}
