package com.ralvivel.consumer.settings

/**
 * Everything required to render the 'PaymentsTopUp' section and its items.
 */
data class PaymentsTopUpSectionUiState(
    val showBudgetSettingsItem: Boolean = false,
    val budgetDescription: String = "",
    val showCardsSettingsItem: Boolean = false,
    val showPaymentsItem: Boolean = false,
    val showExtraCashBack: Boolean = false
)
