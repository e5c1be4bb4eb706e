/*
 * Immutable benefit info state: selected and preferred wallets, a balance, and for meal vouchers
 * and fringe each an enabled flag, alert message, amount and BNPL-unsupported flag.
 */
package com.ralvivel.customer.benefit

import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType

/**
 * Defaults describe a non-loading state with no wallet chosen and zero amounts.
 */
data class BenefitInfoState(
    val loading: Boolean = false,
    val selectedWallet: PrimaryWalletType? = null,
    val preferredWallet: PrimaryWalletType? = null,
    val balanceAmount: Long = 0,
    val mealVouchersEnabled: Boolean = false,
    val mealVouchersAlertMessage: String = "",
    val mealVoucherAmount: Long = 0,
    val fringeEnabled: Boolean = false,
    val fringeAlertMessage: String = "",
    val fringeAmount: Long = 0,
    val isFromBnplTab: Boolean = false,
    val isFromDualLayout: Boolean = false,
    val isMealVoucherBnplNotSupported: Boolean = false,
    val isFringeBnplNotSupported: Boolean = false
)
