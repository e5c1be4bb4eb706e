package com.bribetra.dot.facecapture

import com.bribetra.dot.core.geometry.PointFloat
import com.bribetra.dot.face.commons.autocapture.DetectionPosition
import com.bribetra.dot.image.ImageSize

interface PositionDetector {

    /**
     * Pair of points used to determine the face position.
     */
    data class PointPair(val firstPoint: PointFloat, val secondPoint: PointFloat){
        override fun toString(): String {
            return ""
        }
    }

    /**
     * Determines the position of the face based on the provided image size, point pair, and arc threshold.
     *
     * @param imageSize The size of the image used for detection.
     * @param pointPair A pair of points used to determine face position.
     * @param arcThreshold The threshold value used for the detection.
     * @return The position of the face in the image.
     */
    fun detect(imageSize: ImageSize, pointPair: PointPair, arcThreshold: Double): DetectionPosition
}
