/*
 * Holds the visibility flags and ready-to-show texts that PaymentChipsRow reads, pairing each flag
 * with its text.
 */
package com.ralvivel.shared.payment.ui.composables.chips

/**
 * All defaults are off or empty, so PaymentChipsUiState() draws no chips.
 */
data class PaymentChipsUiState(
    val loyaltyPointsPreview: String = "",
    val showLoyaltyPoints: Boolean = false,

    val showFeeOverpayment: Boolean = false,
    val feeAmount: String = "",

    val showFreeTopUp: Boolean = false,
    val freeTopUpText: String = "",

    val showBnplMinAmount: Boolean = false,
    val bnplMinAmountFormatted: String = "",

    val showBnplMaxAmount: Boolean = false,
    val bnplMaxAmountFormatted: String = "",
)
