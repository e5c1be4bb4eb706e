package com.ralvivel.consumer.transactions.presentation.detail.saving.model

import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail

/**
 * A default-built instance starts with loading on and no order-confirmation load running.
 */
data class SavingTransactionState(
    val transaction: InvestTransactionDetail = InvestTransactionDetail(),
    val isLoading: Boolean = true,
    val isLoadingOrderConfirmation: Boolean = false,
)
