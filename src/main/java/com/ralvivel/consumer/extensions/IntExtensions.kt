/*
 * Int helpers for money in cents, hex colors, dp-to-pixel scaling and locale-aware ordinals.
 */
package com.ralvivel.consumer.extensions

import android.content.res.Resources
import android.icu.text.MessageFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

fun Int.toBigDecimalCurrency(): BigDecimal {
    val bigDecimal = BigDecimal.valueOf(toLong())
    // Dividing an Int by 100 at scale 2 is always exact; for example, 12345 gives 123.45.
    return bigDecimal.divide(/* divisor = */ BigDecimal(100), /* scale = */ 2, /* roundingMode = */ RoundingMode.HALF_DOWN)
}

fun Int.toHexColor(): String {
    return String.format("#%06X", 0xFFFFFF and this)
}

/**
 * The result is truncated: 10 at density 2.75 gives 27.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.toOrdinal(): String {
    val format = MessageFormat("{0,ordinal}", Locale.getDefault())
    return format.format(arrayOf(this))
}
