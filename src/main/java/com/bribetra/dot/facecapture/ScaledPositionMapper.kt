/*
 * Re-expresses a normalized position from one frame size in another frame size that shares the
 * same center. The size ratio scales with the ratio of the two frames' resolved sides.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.face.commons.autocapture.DetectionPosition
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.resolveShorterSide

class ScaledPositionMapper : PositionScaler {

    // Maps normalized coordinates between two frames that share the same center
    override fun rescale(position: DetectionPosition, sourceSize: ImageSize, targetSize: ImageSize): DetectionPosition {
        // For example, with source width 1000 and target width 800, x 0.5 becomes 0.1+0.4=0.5, so
        // the center stays put, and x 0 becomes 0.1.
        val centerX = ((1.0 - (targetSize.width.toDouble() / sourceSize.width.toDouble())) / 2.0) + ((position.center.x * targetSize.width) / sourceSize.width)
        val centerY = ((1.0 - (targetSize.height.toDouble() / sourceSize.height.toDouble())) / 2.0) + ((position.center.y * targetSize.height) / sourceSize.height)
        val pointDouble = PointDouble(centerX, centerY)
        // For example, ratio 0.5 with resolved sides 800 (target) and 1000 (source) becomes 0.4.
        val sizeRatio = (position.sizeToImageShorterSideRatio * targetSize.resolveShorterSide()) / sourceSize.resolveShorterSide().toDouble()
        return DetectionPosition(pointDouble, sizeRatio)
    }

}
