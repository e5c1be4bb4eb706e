/*
 * A process-wide bus: emit pushes QrCodeScannerBusEvent values into one channel, and events hands
 * each one to exactly one collector.
 */
package com.ralvivel.consumer.main.presentation.qrcode.scanner

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object QrCodeScannerEventBus {

    private val _events = Channel<QrCodeScannerBusEvent>()
    val events: Flow<QrCodeScannerBusEvent> = _events.receiveAsFlow()

    fun emit(event: QrCodeScannerBusEvent) {
        // The channel has no buffer, so trySend delivers only while a collector is waiting;
        // otherwise the event is discarded and the failure is ignored.
        _events.trySend(event)
    }
}
