/*
 * State for the QR scanner screen; the manual-entry option starts hidden.
 */
package com.ralvivel.consumer.main.presentation.qrcode.scanner

data class QrCodeScannerState(
    val insertManuallyVisible: Boolean = false,
)
