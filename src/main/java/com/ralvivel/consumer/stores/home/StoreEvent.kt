/*
 * A sealed set of store-home events, each carrying just the data its handler needs, or nothing
 * when it is a data object.
 */
package com.ralvivel.consumer.stores.home

import android.location.Location
import android.os.Bundle
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.stores.Store

/**
 * Being sealed, a when over StoreEvent can be exhaustive without an else branch, so each new
 * variant must be handled wherever it is matched.
 */
sealed interface StoreEvent {
    data class GoToQrScannerWithStore(
        val storeItem: Store,
    ) : StoreEvent

    data class GoToQrOfflineWithStore(
        val storeItem: Store,
    ) : StoreEvent

    data class GoToStoreDetail(
        val store: Store,
    ) : StoreEvent

    /**
     * The location is nullable, so this event can be sent before any location is known.
     */
    data class GoToSearch(
        val lastLocation: Location?,
    ) : StoreEvent

    data object ScrollToTop : StoreEvent

    data class NewIntentReceived(
        val extras: Bundle,
    ) : StoreEvent

    data object GoToSavings : StoreEvent

    data object GoToMealVouchers : StoreEvent

    data object GoToBudget : StoreEvent

    data object GoToBenefits : StoreEvent

    data object ShowInviteBottomSheet : StoreEvent

    data class GoToPayStore(
        val paymentInfo: PaymentInfo,
    ) : StoreEvent

    data object ShowSuggestMealVouchersBottomSheet : StoreEvent

    data object ShowSuggestBenefitsBottomSheet : StoreEvent
}
