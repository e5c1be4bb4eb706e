package com.ralvivel.consumer.stores.presentation.payment.models

/**
 * Resolved states for the payment chip badges.
 *
 * Each field controls visibility and content of a specific chip row.
 */
data class PaymentChipState(
    val showFeeOverpayment: Boolean = false,
    val feeAmount: String = "",
    val showFreeTopUp: Boolean = false,
    val showMinAmount: Boolean = false,
    val minAmountFormatted: String = "",
    val showMaxAmount: Boolean = false,
    val maxAmountFormatted: String = "",
)
