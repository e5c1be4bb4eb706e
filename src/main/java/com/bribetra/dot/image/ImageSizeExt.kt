/*
 * Provides extension functions that derive sizes, ratios and orientation from an ImageSize. The
 * ratio helpers call one another, so orientation decides which side ratio is returned.
 */
package com.bribetra.dot.image

import com.bribetra.dot.camera3.Orientation
import kotlin.math.max
import kotlin.math.min

fun ImageSize.convertToUprightPosition(rotation: ImageRotation): ImageSize {
    return when (rotation) {
        // Quarter-turn rotations swap the sides, e.g. 640x480 at 90 degrees becomes 480x640.
        ImageRotation.CLOCKWISE_90, ImageRotation.CLOCKWISE_270 -> ImageSize(height, width)
        else -> this
    }
}

fun ImageSize.calculatePixelCount(): Int {
    return width * height
}

fun ImageSize.calculateWidthToHeightRatio(): Double {
    return width.toDouble() / height.toDouble()
}

fun ImageSize.calculateHeightToWidthRatio(): Double {
    return height.toDouble() / width.toDouble()
}

fun ImageSize.resolveLongerSide(): Int {
    return max(width, height)
}

fun ImageSize.resolveShorterSide(): Int {
    return min(width, height)
}

fun ImageSize.resolveOrientation(): Orientation {
    // A square counts as landscape, because only ratios below 1.0 are treated as portrait.
    return if (calculateWidthToHeightRatio() < 1.0) Orientation.PORTRAIT else Orientation.LANDSCAPE
}

fun ImageSize.calculateShorterSideToLongerSideRatio(): Double {
    // Divides the shorter side by the longer one, so 480x640 and 640x480 both give 0.75.
    return when (resolveOrientation()) {
        Orientation.PORTRAIT -> calculateWidthToHeightRatio()
        Orientation.LANDSCAPE -> calculateHeightToWidthRatio()
    }
}

fun ImageSize.convertRatioToShorterSideToWidth(ratio: Double): Double {
    // Scales the ratio by the shorter side over the width, e.g. ratio 0.5 on 640x480 gives
    // 0.5*480/640 = 0.375.
    return ratio * resolveShorterSide() / width.toDouble()
}
