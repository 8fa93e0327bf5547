package com.pelreren.funcar.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money arithmetic and formatting in decimal, so binary noise such as 0.006 * 100 =
 * 0.6000000000000001 never shows: each Double is first cut to NOISE_SCALE places.
 */
object BigDecimalUtils {

    private const val NOISE_SCALE = 10

    private fun decimal(value: Double): BigDecimal =
        BigDecimal.valueOf(value).setScale(NOISE_SCALE, RoundingMode.HALF_UP)

    private fun format(value: Double, scale: Int, mode: RoundingMode): String =
        decimal(value).setScale(scale, mode).toPlainString()

    /**
     * Two places, rounded down so a balance never shows more than it holds: 1234.5 gives
     * "1234.50". null counts as 0.
     */
    fun moneyFormat(value: Double?): String = format(value ?: 0.0, 2, RoundingMode.DOWN)

    fun Double.moneyFormat(): String = moneyFormat(this)

    /** Rounded half up to scale places, zeros kept: format(0.6, 2) gives "0.60". null counts as 0. */
    fun format(value: Double?, scale: Int): String = format(value ?: 0.0, scale, RoundingMode.HALF_UP)

    /** Rounded down to scale places, zeros kept: 2.5678 gives "2.56". null counts as 0. */
    fun formatRoundDown(value: Double?, scale: Int): String = format(value ?: 0.0, scale, RoundingMode.DOWN)

    fun format2Scale(value: Double, scale: Int): String = format(value, scale, RoundingMode.HALF_UP)

    @JvmName("format2ScaleOf")
    fun Double.format2Scale(scale: Int): String = format(this, scale, RoundingMode.HALF_UP)

    /** Rounded up to scale places: 1.801 gives "1.81", 1.8 gives "1.80". */
    fun Double.format2ScaleUp(scale: Int): String = format(this, scale, RoundingMode.UP)

    fun subtract(minuend: Double, subtrahend: Double): Double =
        decimal(minuend).subtract(decimal(subtrahend)).toDouble()

    fun multiply(multiplicand: Double, multiplier: Double): Double =
        decimal(multiplicand).multiply(decimal(multiplier)).toDouble()

    /**
     * The remainder of dividend / divisor: mod(1234.5, 100.0) gives 34.5. A divisor of 0 (no
     * multiple configured) sets no constraint, so it gives 0.
     */
    fun mod(dividend: Double, divisor: Double): Double {
        if (divisor == 0.0) return 0.0
        return decimal(dividend).remainder(decimal(divisor)).toDouble()
    }

    /** Without trailing zeros: 3.0 gives "3", 3.50 gives "3.5", 0.7 * 10 gives "7". */
    fun doubleTrans(value: Double): String =
        decimal(value).stripTrailingZeros().toPlainString()
}
