/*
 * Listener contract for text, subtext, a base amount and rejected input; onMaxSupportedReached
 * carries the refused amount, the limit and a TranslateAnimation.
 */
package com.ralvivel.consumer.views.calculator

import android.text.Spanned
import android.view.animation.TranslateAnimation
import java.math.BigDecimal

interface CalculatorEventListener {
    fun onText(text: Spanned)
    fun onSubText(text: String)
    fun onDivideByZero()
    fun onNegativeResult()
    fun onMaxSupportedReached(
        amountRefused: BigDecimal,
        shakeError: TranslateAnimation,
        maxAmountSupported: BigDecimal
    )

    fun onBaseAmount(amount: BigDecimal)
}
