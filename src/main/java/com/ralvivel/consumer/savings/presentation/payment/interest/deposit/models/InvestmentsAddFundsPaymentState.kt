/*
 * Holds the screen's UI state as an immutable data class, changed through copies. Its defaults
 * describe the first frame: loading, a placeholder icon, empty texts and no wallet data.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models

import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.savings.api.model.WalletConfiguration

data class InvestmentsAddFundsPaymentState(
    val isLoading: Boolean = true,
    val iconResId: Int = R.drawable.ic_placeholder_interest_saving,
    val imageUrl: String = "",
    val subtitle: String = "",
    val isTaxPayer: Boolean = false,
    val isLoadingWallet: Boolean = false,
    val walletList: List<@JvmSuppressWildcards WalletConfiguration>? = null,
    val title: String = "",
    val maxAmountDescription: String = "",
    val isFirstDeposit: Boolean = false,
    val businessDaysForInvestTopUp: String = "",
    val snackbarTitle: String = "",
    val snackbarDescription: String = "",
)
