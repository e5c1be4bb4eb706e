/*
 * Pairs the styled display text with the numeric amount a render produced.
 */
package com.ralvivel.consumer.views.calculator

import android.text.Spanned
import java.math.BigDecimal

data class CalculatorValues(val text: Spanned, val amount: BigDecimal)
