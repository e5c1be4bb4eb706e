package com.ralvivel.consumer.payment.domain.usecase

import com.ralvivel.consumer.models.Money
import java.math.BigDecimal
import javax.inject.Inject

class AddDigitToAmountUseCase @Inject constructor() {

    /**
     * Adds a digit to the current amount based on the input type.
     *
     * This use case contains business logic for adding digits to amounts.
     *
     * Business rules:
     * - If amount is 0 and no decimals and no decimal separator shown, creates a new amount with the digit
     * - If amount has no decimals but decimal separator is shown, adds the digit to create the first decimal
     * - If amount has only one decimal place, adds the digit to create two decimal places
     * - If amount already has two decimal places, doesn't change anything
     * - Otherwise, adds the digit at the end of the current amount
     *
     * @param digit The digit to add
     * @param currentAmount The current Money value
     * @param isDecimalSeparatorShown Whether a decimal separator is shown
     * @param currencyCode The currency code to use for Money
     * @return The new Money value after adding the digit
     */
    operator fun invoke(
        digit: Int,
        currentAmount: Money,
        isDecimalSeparatorShown: Boolean,
        currencyCode: String
    ): Money {
        val amount = currentAmount.amount
        val plainString = amount.toPlainString()
        // This is based on scale, not value, so 5.0 counts as having one decimal and 5 as having
        // none.
        val hasNoDecimals = !hasDecimals(amount)
        return when {
            // A whole amount not above zero is replaced rather than appended to: 0 plus digit 5
            // gives 5, not 05.
            !currentAmount.isMoreThanZero() && hasNoDecimals && !isDecimalSeparatorShown -> Money(digit.toBigDecimal(), currencyCode)
            hasNoDecimals && isDecimalSeparatorShown -> {
                // Separator shown but no scale yet: 12 plus 3 is joined with
                // Money.defaultAmountSeparator into the first decimal.
                Money("$plainString${Money.defaultAmountSeparator}$digit", currencyCode)
            }

            // Two or more decimal places: the amount comes back unchanged, which caps input at two
            // decimals.
            !hasOnlyOneDecimalPlace(amount) && !hasNoDecimals -> currentAmount

            else -> Money("$plainString$digit", currencyCode)
        }
    }

    /**
     * Checks if the BigDecimal has decimal places
     *
     * @param amount The BigDecimal to check
     * @return True if the BigDecimal has decimal places, false otherwise
     */
    private fun hasDecimals(amount: BigDecimal): Boolean {
        return amount.scale() > 0
    }

    /**
     * Checks if the BigDecimal has exactly one decimal place
     *
     * @param amount The BigDecimal to check
     * @return True if the BigDecimal has exactly one decimal place, false otherwise
     */
    private fun hasOnlyOneDecimalPlace(amount: BigDecimal): Boolean {
        return amount.scale() == 1
    }
}
