/*
 * Provides the checks for amount entry: limits, separator and cancel state. They read the
 * BigDecimal value and its scale.
 */
package com.ralvivel.consumer.payment.domain.usecase

import com.ralvivel.consumer.models.Money
import java.math.BigDecimal
import javax.inject.Inject

class ValidateAmountUseCase @Inject constructor() {

    companion object {
        private const val DEFAULT_MAX_AMOUNT = 9_999_999L
    }

    /**
     * True when the amount is above either the fixed 9,999,999 ceiling or the caller's maxAmount.
     */
    fun isMaxAmountReached(amount: Money, maxAmount: Money): Boolean {
        return !canUpdateAmount(amount) || amount.amount > maxAmount.amount
    }

    fun canUpdateAmount(amount: Money): Boolean {
        return amount.amount <= DEFAULT_MAX_AMOUNT.toBigDecimal()
    }

    /**
     * A scale below 1 means no fractional digits, so 12 enables the separator and 12.5 does not.
     */
    fun isDecimalSeparatorEnabled(amount: BigDecimal): Boolean {
        return amount.scale() < 1
    }

    fun shouldEnableCancel(amount: Money, rawInput: String): Boolean {
        // A zero amount still enables cancel if it has a scale, as 0.0 does, or if any raw input
        // exists.
        return amount.isMoreThanZero() || amount.amount.scale() > 0 || rawInput.isNotEmpty()
    }

    fun hasDecimals(amount: BigDecimal): Boolean {
        return amount.scale() > 0
    }
}
