/*
 * Turns two image points into a normalized face center. It takes the midpoint of the points, moves
 * it down by a quarter of the face size, and divides by the image width and height. The size ratio
 * passes through unchanged.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.geometry.PointFloat
import com.bribetra.dot.face.commons.autocapture.DetectionPosition
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.resolveShorterSide

class CenterPositionCalculator : PositionDetector {

    override fun detect(imageSize: ImageSize, points: PositionDetector.PointPair, sizeToImageShorterSideRatio: Double): DetectionPosition {
        // Face size in pixels is the resolved side times the ratio; for example, 400 and 0.5 give
        // 200.
        val faceSize = imageSize.resolveShorterSide() * sizeToImageShorterSideRatio.toFloat()
        val centerX = (points.firstPoint.x + points.secondPoint.x) / 2.0f
        // The center lies between both points, shifted down by a quarter of the face size
        val centerY = faceSize / 4f + (points.firstPoint.y + points.secondPoint.y) / 2.0f
        val centerPoint = PointFloat(centerX, centerY)
        // For example, points (100,100) and (300,120) with face size 200 give (200,160), which
        // becomes (0.25,0.4) in an 800×400 image. A zero dimension yields Infinity or NaN instead
        // of an exception.
        val x = centerPoint.x.toDouble() / imageSize.width.toDouble()
        val y = centerPoint.y.toDouble() / imageSize.height.toDouble()
        val pointDouble = PointDouble(x, y)
        return DetectionPosition(pointDouble, sizeToImageShorterSideRatio)
    }

}
