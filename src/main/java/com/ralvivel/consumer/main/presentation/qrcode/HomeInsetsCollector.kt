/*
 * Copies the top inset from each emitted MainInsets into the status bar padding of both the online
 * and offline QR code states. Collecting an insets flow with this collector keeps both paddings
 * equal to the latest top inset.
 */
package com.ralvivel.consumer.main.presentation.qrcode

import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeState
import com.ralvivel.consumer.main.presentation.qrcode.offline.QrCodeOfflineState
import com.ralvivel.shared.main.api.models.MainInsets
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class HomeInsetsCollector(
    private val viewModel: QrCodeViewModel,
) : FlowCollector<MainInsets> {

    override suspend fun emit(value: MainInsets) {
        viewModel._state.update { old: QrCodeState ->
            old.copy(
                statusBarPadding = value.top,
            )
        }

        // This second update is separate from the first, so it is not atomic with it.
        viewModel._offlineState.update { old: QrCodeOfflineState ->
            old.copy(
                statusBarPadding = value.top,
            )
        }

    }
}
