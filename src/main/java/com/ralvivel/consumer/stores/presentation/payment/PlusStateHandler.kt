/*
 * Relays each Plus-enabled flag it receives to the activity's onPlusState.
 */
package com.ralvivel.consumer.stores.presentation.payment

internal class PlusStateHandler(private val activity: OldStorePaymentActivity) :
    (Boolean) -> Unit {
    override fun invoke(isPlusEnabled: Boolean) {
        activity.onPlusState(isPlusEnabled)
    }
}
