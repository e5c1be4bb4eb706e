package com.bribetra.dot.image

import com.bribetra.dot.camera3.Orientation
import kotlin.math.max
import kotlin.math.min

fun convertToUprightPosition(size: ImageSize, rotation: ImageRotation): ImageSize {
    return when (rotation) {
        ImageRotation.CLOCKWISE_90, ImageRotation.CLOCKWISE_270 -> ImageSize(size.height, size.width)
        else -> size
    }
}

fun calculatePixelCount(size: ImageSize): Int {
    return size.width * size.height
}

fun calculateWidthToHeightRatio(size: ImageSize): Double {
    return size.width.toDouble() / size.height.toDouble()
}

fun calculateHeightToWidthRatio(size: ImageSize): Double {
    return size.height.toDouble() / size.width.toDouble()
}

fun resolveLongerSide(size: ImageSize): Int {
    return max(size.width, size.height)
}

fun resolveShorterSide(size: ImageSize): Int {
    return min(size.width, size.height)
}

fun resolveOrientation(size: ImageSize): Orientation {
    return if (calculateWidthToHeightRatio(size) < 1.0) Orientation.PORTRAIT else Orientation.LANDSCAPE
}

fun calculateShorterSideToLongerSideRatio(size: ImageSize): Double {
    return when (resolveOrientation(size)) {
        Orientation.PORTRAIT -> calculateWidthToHeightRatio(size)
        Orientation.LANDSCAPE -> calculateHeightToWidthRatio(size)
    }
}

fun convertRatioToShorterSideToWidth(size: ImageSize, ratio: Double): Double {
    return ratio * resolveShorterSide(size) / size.width.toDouble()
}
