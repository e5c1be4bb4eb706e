/*
 * Immutable snapshot of what the payment settings screen shows; every field starts empty or hidden
 * until the view model's initial load fills it in.
 */
package com.ralvivel.consumer.settings.payment_settings

data class PaymentSettingsUiState(
    val primaryWalletVisible: Boolean = false,
    val primaryWalletDescription: String = "",
    val showBnpl: Boolean = false,
    val showInsufficientPayments: Boolean = false,
    val insufficientPaymentsDescription: String = "",
    val insufficientPaymentsSwitchValue: Boolean = false,
    val insufficientPaymentWithNoFee: Boolean = false,
)
