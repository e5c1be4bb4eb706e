/*
 * Immutable snapshot that pairs a face detection with its phase and an optional frame.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection

data class DetectionState(
    val detection: FaceAutoCaptureDetection,
    val phase: Phase,
    val frame: FrameData?
)
