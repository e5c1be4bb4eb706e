package com.ralvivel.consumer.main.presentation.qrcode.scanner

/**
 * Events that other screens send to the QR scanner through QrCodeScannerEventBus.
 */
sealed interface QrCodeScannerBusEvent {
    data class ShowErrorDialog(val title: String, val message: String) : QrCodeScannerBusEvent
}
