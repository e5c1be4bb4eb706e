/*
 * Deprecated helpers that turn a decimal amount into whole cents or into short display text.
 */
package com.ralvivel.consumer.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 12.345 rounds half-even to 12.34, which gives 1234. intValueExact throws if the result is
 * outside the Int range.
 */
@Deprecated("Use the Money class instead to get an amount in long")
fun BigDecimal.toAmountInt() = this.setScale(2, RoundingMode.HALF_EVEN)
    .multiply(BigDecimal(100))
    .intValueExact()

@Deprecated("Use the Money class instead to print an amount")
fun BigDecimal.prettyString() = DecimalFormat("##.##").format(this)!!
