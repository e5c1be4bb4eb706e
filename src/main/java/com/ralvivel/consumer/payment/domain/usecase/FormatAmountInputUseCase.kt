/*
 * Builds the raw text of the amount field. One method decides the input string after a digit is
 * typed, and the other turns a calculator result into plain text.
 */
package com.ralvivel.consumer.payment.domain.usecase

import com.ralvivel.consumer.models.Money
import java.math.BigDecimal
import javax.inject.Inject

class FormatAmountInputUseCase @Inject constructor() {

    fun calculateRawInputAfterAddingDigit(
        digit: Int,
        currentRawInput: String,
        currentAmount: Money,
        isDecimalSeparatorShown: Boolean,
        wouldExceedMax: Boolean,
    ): String {
        // The branch order matters: a digit that would exceed the maximum is dropped first, and
        // once the separator is shown every digit is appended.
        return when {
            wouldExceedMax -> currentRawInput

            isDecimalSeparatorShown -> "$currentRawInput$digit"

            // A zero amount whose input is empty or a lone "0" is replaced, so typing 5 gives "5"
            // rather than "05".
            !currentAmount.isMoreThanZero() && currentRawInput.isEmpty() -> digit.toString()

            !currentAmount.isMoreThanZero() && currentRawInput == "0" -> digit.toString()

            else -> "$currentRawInput$digit"
        }
    }

    fun formatCalculatorResult(amount: BigDecimal): String {
        // Only one trailing ".0" is removed: 12.0 gives "12", while 12.00 and 12.50 stay
        // unchanged.
        return amount.toPlainString().removeSuffix(".0")
    }

}
