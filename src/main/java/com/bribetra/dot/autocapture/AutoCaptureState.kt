/*
 * Immutable snapshot of one auto-capture step, usable as an AutoCaptureEvent, pairing a required
 * CropResult source with optional phase, detection, result and markers.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureResult
import com.bribetra.dot.facecapture.CropResult

/**
 * Only source must be given; every other property defaults to null or an empty set.
 */
data class AutoCaptureState(
    val source: CropResult,
    val phase: Phase? = null,
    val detection: FaceAutoCaptureDetection? = null,
    val result: FaceAutoCaptureResult? = null,
    val markers: Set<Any> = emptySet(),
) : AutoCaptureEvent {
    override fun toString(): String = ""
}
