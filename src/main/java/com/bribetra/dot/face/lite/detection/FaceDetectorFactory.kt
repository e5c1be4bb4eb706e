/*
 * Builds a new LiteFaceDetector on every call. It wires the face engine's faceSam, taken from the
 * shared runtime components, to a position calculator freshly created from FaceCaptureModule.
 */
package com.bribetra.dot.face.lite.detection

import com.bribetra.dot.autocapture.FaceLiteRuntime
import com.bribetra.dot.autocapture.LiteFaceDetector
import com.bribetra.dot.facecapture.FaceCaptureModule

object FaceDetectorFactory {

    @JvmStatic
    fun create(): FaceDetector {
        val components = FaceLiteRuntime.components
        val faceEngine = components.faceEngine.value
        val sam = faceEngine.faceSam
        val positionCalculator = FaceCaptureModule.positionCalculator.create()
        return LiteFaceDetector(
            sam = sam,
            positionCalculator = positionCalculator
        )
    }

}
