/*
 * Describes the one-off actions the store details screen can emit. Each action carries the data
 * its handler needs, from a map URI or store ID to a full Store with payment info.
 */
package com.ralvivel.consumer.stores.detail

import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.stores.Store

/**
 * Because the interface is sealed, a when over these events can be exhaustive without an else
 * branch.
 */
sealed interface StoreDetailsEvent {
    data class OpenStoreMap(val uri: String) : StoreDetailsEvent

    data class OpenContacts(val storeId: String) : StoreDetailsEvent

    data class PayStoreDetailContact(val storeId: String, val template: String) : StoreDetailsEvent

    data class GoToScan(val store: Store) : StoreDetailsEvent

    data class GoToPayInStore(val paymentInfo: PaymentInfo, val store: Store) : StoreDetailsEvent

    data class GoToScanOffline(val store: Store) : StoreDetailsEvent

    data object UpdateDialog : StoreDetailsEvent

    data class SetLoyaltyInfo(val loyaltyInfo: LoyaltyInfo) : StoreDetailsEvent

    data class EditDescription(val message: String) : StoreDetailsEvent

    data class ShareStore(val urlToShare: String) : StoreDetailsEvent
}
