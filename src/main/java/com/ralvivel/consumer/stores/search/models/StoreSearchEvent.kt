/*
 * Defines the closed set of navigation events the store search screen can emit: the objects carry
 * no data, while the data classes carry the Store or PaymentInfo the destination needs.
 */
package com.ralvivel.consumer.stores.search.models

import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.stores.Store

sealed interface StoreSearchEvent {
    data object NavigateBack : StoreSearchEvent
    data object NavigateToSettings : StoreSearchEvent

    data object NavigateToMap : StoreSearchEvent

    data class GoToStoreDetail(val item: Store) : StoreSearchEvent
    data class GoToPayStore(val paymentInfo: PaymentInfo) : StoreSearchEvent
    data class GoToQrScannerWithStore(val item: Store) : StoreSearchEvent
    data class GoToQrOfflineWithStore(val item: Store) : StoreSearchEvent
}
