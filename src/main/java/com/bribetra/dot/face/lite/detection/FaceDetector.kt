/*
 * Defines the detection contract: a BGRA image and a limit go in, and a list of faces comes out.
 * Each face carries its confidence, position and image parameters.
 */
package com.bribetra.dot.face.lite.detection

import com.bribetra.dot.face.commons.autocapture.DetectionPosition
import com.bribetra.dot.face.lite.image.ImageParameters
import com.bribetra.dot.image.BgraRawImage

interface FaceDetector {

    data class Face(
        val confidence: Double,
        val position: DetectionPosition,
        val imageParameters: ImageParameters
    )

    fun detect(bgraRawImage: BgraRawImage, limit: Int): List<Face>

}
