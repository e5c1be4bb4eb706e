/*
 * Immutable UI state for a store payment screen, with separate nested states for chips, wallet,
 * spending limits and denominations.
 */
package com.ralvivel.consumer.stores.presentation.payment.models

import com.ralvivel.consumer.models.stores.Store

/**
 * Every property has a default, so the no-argument constructor gives no store and every flag
 * false.
 */
data class StorePaymentState(
    val store: Store? = null,
    val isLoading: Boolean = false,
    val isFundLock: Boolean = false,
    val isUnderageRestricted: Boolean = false,
    val hasMealVoucher: Boolean = false,
    val hasWelfareBenefit: Boolean = false,
    val chipState: PaymentChipState = PaymentChipState(),
    val walletState: WalletState = WalletState(),
    val maxSpendState: MaxSpendState = MaxSpendState(),
    val dualMaxSpendState: DualMaxSpendState = DualMaxSpendState(),
    val denominationsState: DenominationsState = DenominationsState(),
)
