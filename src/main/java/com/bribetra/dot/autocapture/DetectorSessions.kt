/*
 * Builds a DefaultFrameEvaluator from an optional frame area, a SAM extractor created from the
 * shared face engine, a newly created face detector and the given validators wrapped in a
 * ValidatorHolder.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.bridge.SamExtractorFactory
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceAutoCaptureDetectionValidator
import com.bribetra.dot.face.lite.detection.FaceDetectorFactory

object DetectorSessions {
    /**
     * JvmStatic lets Java callers invoke createSession directly on DetectorSessions without going
     * through INSTANCE.
     */
    @JvmStatic
    fun createSession(
        frameArea: RectangleDouble?,
        analyzers: List<FaceAutoCaptureDetectionValidator>,
    ): DefaultFrameEvaluator {
        return DefaultFrameEvaluator(
            frameArea,
            SamExtractorFactory.createExtractor(
                FaceLiteRuntime.components.faceEngine.value
            ),
            FaceDetectorFactory.create(),
            ValidatorHolder(analyzers),
        )
    }
}
