package com.bribetra.dot.camera3

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.ImageSizeDouble
import com.bribetra.dot.image.calculateShorterSideToLongerSideRatio
import com.bribetra.dot.image.resolveOrientation

class AspectRatioCrop(
    val ratio: Double
) : CropPolicy {

    private fun clampSize(
        size: ImageSize,
        rd: RectangleDouble
    ): ImageSizeDouble {
        return ImageSizeDouble(
            width = size.width * minOf(rd.calculateWidth(), 1.0),
            height = size.height * minOf(rd.calculateHeight(), 1.0)
        )
    }

    override fun resolveCrop(
        size: ImageSize,
        rd: RectangleDouble
    ): RectangleDouble {
        val orientation = size.resolveOrientation()
        val isd = clampSize(size, rd)

        return computeCropRect(
            size,
            orientation,
            isd
        )
    }

    private fun computeCropRect(
        size: ImageSize,
        orientation: Orientation,
        isd: ImageSizeDouble
    ): RectangleDouble {

        val main = computeAxisScale(size, orientation, isd)
        val cross = scaleByAspect(size, main)

        val mainOffset = (1.0 - main) / 2.0
        val crossOffset = (1.0 - cross) / 2.0

        return buildRectangle(
            orientation,
            mainLength = main,
            mainOffset = mainOffset,
            crossLength = cross,
            crossOffset = crossOffset
        )
    }

    private fun computeAxisScale(
        size: ImageSize,
        orientation: Orientation,
        isd: ImageSizeDouble
    ): Double =
        when (orientation) {
            Orientation.LANDSCAPE -> isd.width / size.width
            Orientation.PORTRAIT -> isd.height / size.height
        }

    private fun scaleByAspect(
        size: ImageSize,
        scale: Double
    ): Double =
        size.calculateShorterSideToLongerSideRatio() * scale * ratio

    private fun buildRectangle(
        orientation: Orientation,
        mainLength: Double,
        mainOffset: Double,
        crossLength: Double,
        crossOffset: Double
    ): RectangleDouble =
        when (orientation) {

            Orientation.LANDSCAPE ->
                RectangleDouble(
                    left = mainOffset,
                    top = crossOffset,
                    right = mainOffset + mainLength,
                    bottom = crossOffset + crossLength
                )

            Orientation.PORTRAIT ->
                RectangleDouble(
                    left = crossOffset,
                    top = mainOffset,
                    right = crossOffset + crossLength,
                    bottom = mainOffset + mainLength
                )
        }
}
