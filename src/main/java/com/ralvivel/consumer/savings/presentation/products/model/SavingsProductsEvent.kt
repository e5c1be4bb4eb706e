/*
 * Closed set of navigation requests for the savings products screen; since the interface is
 * sealed, a `when` over it can handle every variant without an else branch.
 */
package com.ralvivel.consumer.savings.presentation.products.model

internal sealed interface SavingsProductsEvent {

    /**
     * The product is passed as a serialized string, not as an object.
     */
    data class NavigateToFundsDetails(
        val productJson: String,
        val hideButtonCreateSaving: Boolean,
    ) : SavingsProductsEvent

    data class NavigateToSavingCreation(
        val productId: String,
        val productType: String,
    ) : SavingsProductsEvent

    data object NavigateToInsertTaxCode : SavingsProductsEvent

    data object NavigateToFaq : SavingsProductsEvent

    data object NavigateToLoyalty : SavingsProductsEvent

    data class NavigateToTutorial(val productJson: String) : SavingsProductsEvent
}
