/*
 * Holds one immutable snapshot of the document scanner screen; by default nothing is shown, no
 * warning is set and the cutout sits in its IDLE state.
 */
package com.ralvivel.commons.camerax.documents.models

import com.ralvivel.consumer.scanner.camerax.documents.overlay.DocumentCutout

data class DocumentScannerState(
    val showLoading: Boolean = false,
    val warningTitle: String = "",
    val warningDescription: String = "",
    val showWarningProgress: Boolean = false,
    val showWarningImage: Boolean = false,
    val showWarning: Boolean = false,
    val cutoutState: DocumentCutout.State = DocumentCutout.State.IDLE,
    val showCameraButton: Boolean = false,
)
