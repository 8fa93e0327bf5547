package com.pelreren.funcar.util.filter

object FilterUtils {

    /**
     * An amount as it may read while being typed: digits without a leading zero (a lone 0 is
     * fine), then at most two decimals; "12." passes, ".5", "01" and "1.234" don't.
     */
    private val MONEY_INPUT = Regex("^(0|[1-9]\\d*)(\\.\\d{0,2})?$")

    fun isInputMoneyFormat(text: String): Boolean = MONEY_INPUT.matches(text)
}
