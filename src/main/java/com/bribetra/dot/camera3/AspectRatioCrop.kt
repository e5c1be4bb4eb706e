/*
 * Works out a centred crop rectangle in normalised 0..1 coordinates for a frame of the given size.
 * The main axis follows the frame's orientation: x for landscape, y for portrait. Its length is
 * the region's extent on that axis, capped at 1.0. The other axis gets that length scaled by the
 * frame's shorter-to-longer side ratio and by ratio. Both lengths are then centred, so the
 * region's own position never moves the result.
 */
package com.bribetra.dot.camera3

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.ImageSizeDouble
import com.bribetra.dot.image.calculateShorterSideToLongerSideRatio
import com.bribetra.dot.image.resolveOrientation

class AspectRatioCrop(
    val ratio: Double
) : CropPolicy {

    /**
     * Only the region's width and height matter here. Each is capped at 1.0, so an oversized
     * region yields at most the full side in pixels.
     */
    private fun clampSize(
        size: ImageSize,
        region: RectangleDouble
    ): ImageSizeDouble {
        return ImageSizeDouble(
            width = size.width * minOf(region.calculateWidth(), 1.0),
            height = size.height * minOf(region.calculateHeight(), 1.0)
        )
    }

    override fun resolveCrop(
        size: ImageSize,
        region: RectangleDouble
    ): RectangleDouble {
        val orientation = size.resolveOrientation()
        val clampedSize = clampSize(size, region)

        return computeCropRect(
            size,
            orientation,
            clampedSize
        )
    }

    private fun computeCropRect(
        size: ImageSize,
        orientation: Orientation,
        clampedSize: ImageSizeDouble
    ): RectangleDouble {

        // Example: a landscape 400x300 frame, region width 0.5 and ratio 1.0 give main = 200 / 400
        // = 0.5. If the side ratio is 0.75, cross = 0.375. The offsets are then 0.25 and 0.3125,
        // giving the rectangle (0.25, 0.3125)-(0.75, 0.6875).
        val main = computeAxisScale(size, orientation, clampedSize)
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
        clampedSize: ImageSizeDouble
    ): Double =
        when (orientation) {
            Orientation.LANDSCAPE -> clampedSize.width / size.width
            Orientation.PORTRAIT -> clampedSize.height / size.height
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

            // Landscape puts the main length on x and the aspect-scaled length on y; the portrait
            // branch swaps them.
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
