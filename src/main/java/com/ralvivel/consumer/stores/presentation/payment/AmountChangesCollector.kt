/*
 * Turns each emitted payment state into cents and refreshes the chip state. When a store with an
 * id is loaded and the amount has changed, it resets loyalty redemption, records the amount, emits
 * a loyalty event and checks for discounts.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * FlowCollector for handling amount changes from payment state
 */
class AmountChangesCollector(
    private val viewModel: StorePaymentViewModel
) : FlowCollector<NewPaymentState> {
    
    override suspend fun emit(value: NewPaymentState) {
        val amount = value.amount.toCents()
        viewModel.updateChipState(amount)
        val store = viewModel._uiState.value.store
        val storeId = store?.id
        // A repeated amount stops here, so events and discount checks run once for each distinct
        // amount.
        if (store != null && storeId != null && amount != viewModel.previousAmount) {
            if (viewModel.redeemLoyalty) {
                viewModel.redeemLoyalty = false
                // Drop the pending loyalty redemption once the amount changes
                viewModel._paymentUiState.update { it.copy(loyaltyRedeem = null) }
            }
            // Stored before sending, so later emissions are compared against it.
            viewModel.previousAmount = amount
            viewModel._events.send(StorePaymentEvent.LoyaltyAmountUpdated(amount, storeId))
            viewModel.checkForStoreDiscounts(amount, storeId)
        }
    }
}
