/*
 * Receives Calculator output: button availability, rendered text and subtext, the two-decimal
 * amount, and refusals for division by zero or negative results.
 */
package com.ralvivel.consumer.views.calculator

import android.text.Spanned
import java.math.BigDecimal

interface CalculatorEvent {
    fun operators(available: Boolean)
    fun comma(available: Boolean)
    fun delete(available: Boolean)
    fun onText(text: Spanned)
    fun onSubText(text: String)
    fun onAmount(amount: BigDecimal)
    fun onDivideByZero()
    fun onNegativeResult()
}
