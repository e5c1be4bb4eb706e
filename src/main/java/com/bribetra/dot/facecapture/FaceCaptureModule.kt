package com.bribetra.dot.facecapture

/**
 * Creates the parts that the face detectors share.
 */
internal object FaceCaptureModule {

    val positionCalculator = PositionCalculatorFactory()

    class PositionCalculatorFactory {
        fun create(): PositionDetector = CenterPositionCalculator()
    }
}
