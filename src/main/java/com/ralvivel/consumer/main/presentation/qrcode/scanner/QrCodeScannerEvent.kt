/*
 * A closed set of commands and results the QR scanner screen reacts to, so a when over it can be
 * exhaustive.
 */
package com.ralvivel.consumer.main.presentation.qrcode.scanner

sealed interface QrCodeScannerEvent {
    data object StopScanner : QrCodeScannerEvent
    data object ResumeScanner : QrCodeScannerEvent
    /**
     * turnedOn carries the requested flash state rather than asking for a toggle.
     */
    data class TriggerFlash(val turnedOn: Boolean) : QrCodeScannerEvent
    data class OnGalleryImageResult(val code: String, val type: Int) : QrCodeScannerEvent
}
