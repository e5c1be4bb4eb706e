package com.bribetra.dot.face.lite.autocapture.evaluate

/**
 * A quality check of a frame. [dependencyIdentifiers] names the checks that must pass before this one counts.
 */
interface FaceAutoCaptureDetectionValidator {
    val identifier: String

    val dependencyIdentifiers: Set<String>

    fun validate(faceAutoCaptureFrameParameters: FaceAutoCaptureFrameParameters): Boolean
}
