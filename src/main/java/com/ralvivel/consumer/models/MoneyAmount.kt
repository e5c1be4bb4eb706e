/*
 * Carries one money value split into amount, formatted strings, currency symbol, symbol position
 * and spacing, as built by Money.getMoneyAmount and read by getGorgeousString for styled text.
 */
package com.ralvivel.consumer.models

import java.math.BigDecimal

/**
 * Every field has a default, so a bare instance means zero with empty strings and the symbol
 * placed at END.
 */
data class MoneyAmount(
    val amount: BigDecimal = BigDecimal.ZERO,
    val formattedAmount: String = "",
    val formattedAmountWithDecimals: String = "",
    val formattedAmountWithCurrency: String = "",
    val currencyCode: String = "",
    val currencySymbol: String = "",
    val currencyPosition: CurrencyPosition = CurrencyPosition.END,
    val hasSpace: Boolean = false,
)
