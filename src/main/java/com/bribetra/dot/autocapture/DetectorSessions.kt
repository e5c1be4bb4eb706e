package com.bribetra.dot.autocapture

import com.bribetra.dot.bridge.SamExtractorFactory
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.face.lite.detection.FaceDetectorFactory

object DetectorSessions {
    @JvmStatic
    fun createSession(
        frameArea: RectangleDouble,
        analyzers: List<FrameAnalyzer>,
    ): FrameEvaluator {
        return FrameEvaluator(
            frameArea,
            SamExtractorFactory.createExtractor(
                Engines.frameAnalysisEngine.engine
            ),
            FaceDetectorFactory.create(),
            CompositeAnalyzer(analyzers),
        )
    }
}
