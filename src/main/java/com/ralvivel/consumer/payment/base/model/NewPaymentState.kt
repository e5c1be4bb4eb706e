package com.ralvivel.consumer.payment.base.model

import androidx.annotation.ColorRes
import com.ralvivel.consumer.models.Money

/**
 * This class represents the base state of a payment.
 *
 * @property amount The amount of the payment.
 * @property discountedAmount The discounted amount of the payment.
 * @property isDecimalSeparatorVisible True if the decimal separator is visible.
 * @property isDecimalSeparatorEnabled True if the decimal separator is enabled.
 * @property isCancelEnabled True if the cancel button is enabled.
 * @property balance The balance of the payment.
 * @property displayUserInputString The display user input string.
 * @property maxAmount The maximum amount of the payment.
 * @property isMaxAmountReached True if the max amount is reached.
 * @property isPlaceholder True if the payment is a placeholder.
 * @property rawInputString The raw input string.
 * @property currencyColorRes The color resource of the currency.
 * @property amountColorRes The color resource of the amount.
 * @property inputType The type of the input.
 * @property isKeypadLocked True if the keypad is locked.
 * @property isOperatorsVisible True if the operators are visible.
 * @property isUserInput True if the input comes from the keypad.
 * @property calculationExpression The calculation expression. (e.g. 1+2)
 * @property isInCalculationMode True if the payment is in calculation mode.
 */
data class NewPaymentState(
    val amount: Money = Money(0L),
    val discountedAmount: Money? = null,
    val isDecimalSeparatorVisible: Boolean = false,
    val isDecimalSeparatorEnabled: Boolean = true,
    val isCancelEnabled: Boolean = false,
    val balance: Money = Money(0L),
    val maxAmount: Money = Money(0L),
    val isMaxAmountReached: Boolean = false,
    val isPlaceholder: Boolean = true,
    val rawInputString: String = "",
    @ColorRes val currencyColorRes: Int = 0,
    @ColorRes val amountColorRes: Int = 0,
    val inputType: Int = 0,
    val isKeypadLocked: Boolean = false,
    val isOperatorsVisible: Boolean = true,
    val isUserInput: Boolean = true,
    val calculationExpression: String = "",
    val isInCalculationMode: Boolean = false,
) {
    /**
     * A non-null discountedAmount takes precedence, formatted by toStringWithDecimalsIfAny.
     * rawInputString is shown only when no discount is set. Because it is declared in the body
     * with a getter, it is recomputed on every read and left out of equals, hashCode, toString and
     * copy. Two states that match in every constructor field therefore always display the same
     * string.
     */
    val displayUserInputString get() = discountedAmount?.toStringWithDecimalsIfAny() ?: rawInputString
}
