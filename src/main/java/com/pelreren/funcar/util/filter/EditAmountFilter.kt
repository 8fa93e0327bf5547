/*
 * Rejects any edit to an amount field unless the text it would produce passes
 * FilterUtils.isInputMoneyFormat.
 */
package com.pelreren.funcar.util.filter

import android.text.InputFilter
import android.text.Spanned

class EditAmountFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // An empty source is a deletion, and returning "" lets Android remove the range without a
        // format check.
        if (source == null || source.isEmpty()) return ""
        val formatString =
            dest?.subSequence(0, dstart)?.toString() + "" + source + "" + dest?.subSequence(
                dend,
                dest.length
            )?.toString()
        if (!FilterUtils.isInputMoneyFormat(formatString)) {
            return ""
        }
        return source
    }
}
