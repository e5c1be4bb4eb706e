/*
 * One-off scanner outputs: a toast message, or a captured result Bundle with an NFC flag.
 */
package com.ralvivel.commons.camerax.documents.models

import android.os.Bundle

sealed interface DocumentScannerEvent {

    data class ShowShortToast(val message: String) : DocumentScannerEvent
    data class OnImageCaptured(val hasNfc: Boolean, val result: Bundle) : DocumentScannerEvent
}
