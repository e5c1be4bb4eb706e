/*
 * Defines the closed set of actions for a payment flow: clicks, amount edits, loading flags and
 * fetched store data, each a data object or a data class carrying its payload. Since the interface
 * is sealed, a when over it can be exhaustive without an else branch.
 */
package com.ralvivel.consumer.payment.bnpl

import com.ralvivel.consumer.models.payment.BnplShop
import com.ralvivel.consumer.models.stores.Store

sealed interface BnplPaymentAction {
    /**
     * The amount is a whole number of cents, so fractional currency values cannot be expressed.
     */
    data class AmountChanged(val amountInCents: Long) : BnplPaymentAction
    data object StartShoppingClicked : BnplPaymentAction
    data object PayNowClicked : BnplPaymentAction
    data object InitBnpl : BnplPaymentAction
    data object OnLearnMoreClicked : BnplPaymentAction
    data object OnDismissClicked : BnplPaymentAction
    data class StoreDownloaded(val store: Store) : BnplPaymentAction
    data object PayWithBnplClicked : BnplPaymentAction
    data object OnDualButtonPayNowClicked : BnplPaymentAction
    data class OnDualButtonBnplPayClicked(val enabledBnpl: Boolean, val amount: Long) : BnplPaymentAction
    data class StoreDataFetched(val storeData: BnplShop) : BnplPaymentAction
    data class DualButtonsLoading(val loading: Boolean) : BnplPaymentAction
    data class PerformPaymentPreview(val amount: Long) : BnplPaymentAction
    /**
     * The three flags are independent booleans, so any combination of them can be requested
     * together.
     */
    data class PerformOnDualButtonPaymentPreview(
        val amount: Long,
        val withPoints: Boolean,
        val withMealVoucher: Boolean,
        val withWelfare: Boolean
    ) : BnplPaymentAction
}
