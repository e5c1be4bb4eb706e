/*
 * Turns the store and result code returned from a search screen into one navigation step on the
 * view model. Codes 100 and 101 open the QR scanner with the store, and 102 and 103 open the
 * offline QR flow. RESULT_OK chooses the scanner or payment from the store's payment type. With a
 * null store, or any other code, nothing is sent.
 */
package com.ralvivel.consumer.stores.home

import android.app.Activity.RESULT_OK
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StorePaymentType

class SearchResultHandler(
    private val storeItem: Store?,
    private val resultCode: Int,
    private val viewModel: StoresViewModel,
) {
    suspend operator fun invoke() {
        // Branches are checked in order. RESULT_OK is -1 on Android, so it can't match the custom
        // codes above.
        when {
            storeItem != null && resultCode == 101 -> {
                viewModel._events.send(StoreEvent.GoToQrScannerWithStore(storeItem))
            }

            storeItem != null && resultCode == 100 -> {
                viewModel._events.send(StoreEvent.GoToQrScannerWithStore(storeItem))
            }

            storeItem != null && resultCode == 103 -> {
                viewModel._events.send(StoreEvent.GoToQrOfflineWithStore(storeItem))
            }

            storeItem != null && resultCode == 102 -> {
                viewModel._events.send(StoreEvent.GoToQrOfflineWithStore(storeItem))
            }

            resultCode == RESULT_OK && storeItem != null -> {
                // A QR-code store goes straight to the scanner, and every other payment type goes
                // through navToPayment.
                if (storeItem.paymentType == StorePaymentType.QR_CODE) {
                    viewModel._events.send(
                        StoreEvent.GoToQrScannerWithStore(
                            storeItem
                        )
                    )
                } else {
                    viewModel.navToPayment(storeItem)
                }
            }
        }
    }
}
