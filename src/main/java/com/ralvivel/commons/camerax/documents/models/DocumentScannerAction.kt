/*
 * Lists the inputs the document scanner logic receives. Camera actions carry the CameraManager to
 * act on, detection actions carry a flag or the decoded MRZ codes, and MrzFailed and
 * MrzDetectionStarted are data-free objects.
 */
package com.ralvivel.commons.camerax.documents.models

import com.ralvivel.consumer.scanner.camerax.CameraManager
import com.ralvivel.customer.fastsignup.mrz2.MRZCode

sealed interface DocumentScannerAction {

    data class Init(val canUseFastSignup: Boolean) : DocumentScannerAction
    data class StartCamera(val cameraManager: CameraManager) : DocumentScannerAction
    data class CameraButtonPressed(val cameraManager: CameraManager) : DocumentScannerAction
    data class DocumentDetected(val detected: Boolean) : DocumentScannerAction
    data class BlurDetected(val detected: Boolean) : DocumentScannerAction
    data class MrzDetected(val mrzList: List<MRZCode>) : DocumentScannerAction
    data object MrzFailed : DocumentScannerAction
    data object MrzDetectionStarted : DocumentScannerAction
}
