/*
 * Holds one auto-capture result as a MultiRangeLivenessState: the crop and phase configuration, a
 * confidence score, optional face detection and liveness results, and a set of completed item
 * strings.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.lite.liveness.multirange.MultiRangeLivenessResult
import com.bribetra.dot.facecapture.CropResult
import com.bribetra.dot.facecapture.PhaseChallenge

data class AutoCaptureSnapshot(
    val sensorConfig: CropResult,
    val imageConfig: PhaseChallenge,
    val confidence: Double,
    val faceDetection: FaceAutoCaptureDetection?,
    val livenessResult: MultiRangeLivenessResult?,
    val completedItems: Set<String>
) : MultiRangeLivenessState {

    override fun toString(): String = ""
}
