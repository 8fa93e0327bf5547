package com.pelreren.funcar.widgets

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps an amount field well formed while it is typed: at most `decimals` places, "0." in front
 * of a leading point, and no leading zero before other digits. The work is done in onTextChanged,
 * so subclasses are free to override afterTextChanged.
 */
open class MoneyTextWatcher(private val editText: EditText, private val decimals: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s?.toString() ?: return
        var amount = text
        if (amount.startsWith(".")) {
            amount = "0$amount"
        }
        val point = amount.indexOf('.')
        if (point >= 0 && amount.length - point - 1 > decimals) {
            amount = amount.substring(0, if (decimals > 0) point + decimals + 1 else point)
        }
        if (amount.length > 1 && amount.startsWith("0") && amount[1] != '.') {
            amount = amount.trimStart('0').ifEmpty { "0" }
        }
        if (amount != text) {
            editText.setText(amount)
            editText.setSelection(amount.length)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
