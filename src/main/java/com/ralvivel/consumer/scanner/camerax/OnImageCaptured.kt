/*
 * Reports a manual capture's bytes, optional bitmap and orchestrator Bundle, or a failure.
 */
package com.ralvivel.consumer.scanner.camerax

import android.graphics.Bitmap
import android.os.Bundle

internal interface OnImageCaptured {
    fun onManualCapturedImage(
        image: ByteArray,
        originalBitmap: Bitmap?,
        bundleOrchestratorResult: Bundle,
    )
    fun onError(t: Throwable)
}
