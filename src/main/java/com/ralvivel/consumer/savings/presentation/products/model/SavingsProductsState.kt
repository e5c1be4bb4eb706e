/*
 * Immutable snapshot of the savings products screen that keeps products in two lists, one per tab,
 * each with its own selected product id.
 */
package com.ralvivel.consumer.savings.presentation.products.model

internal data class SavingsProductsState(
    val loading: Boolean = true,
    val selectedTabIndex: Int = INTEREST_TAB_INDEX,
    val regularProducts: List<UiSavingProduct> = emptyList(),
    val interestProducts: List<UiSavingProduct> = emptyList(),
    val selectedInterestProductId: String? = null,
    val selectedRegularProductId: String? = null,
    val showTaxCodeButton: Boolean = false,
    val showLoyaltyButton: Boolean = false,
    val loyaltyPoints: String = "",
) {
    companion object {
        const val INTEREST_TAB_INDEX = 0
        const val REGULAR_TAB_INDEX = 1
    }
}
