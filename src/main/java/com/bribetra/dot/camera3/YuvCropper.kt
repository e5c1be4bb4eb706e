/*
 * Cuts a fixed-size square out of a YUV_420 camera frame into a separate planar buffer and returns
 * it with its anchor point. The caller passes an already converted BGRA image, which must match
 * the upright frame, or the region-scaled part of it when region is set. geometry chooses the
 * square inside that image. The square's origin is shifted by the region offset, mapped back into
 * the sensor orientation with rotatePoint, and snapped to even coordinates. The Y bytes are then
 * copied one per pixel, and Cb and Cr once per 2x2 block, using each plane's row and pixel
 * strides.
 */
package com.bribetra.dot.camera3

import androidx.camera.core.ImageProxy
import com.bribetra.dot.core.geometry.PointInt
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageRotation
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.calculatePixelCount
import com.bribetra.dot.image.convertToUprightPosition
import kotlin.math.roundToInt

class YuvCropper(
    val planeCopier: PlaneCopier,
    val geometry: Cropper,
    val region: RectangleDouble?,
) : FrameCropper {

    override fun crop(
        image: BgraRawImage,
        proxy: ImageProxy,
        rd: RectangleDouble?
    ): ImageAnchor {
        // The frame size as seen after undoing the sensor rotation. All region math below works in
        // this upright space.
        val uprightSize = ImageSize(
            width = proxy.width,
            height = proxy.height,
        ).convertToUprightPosition(
            ImageRotation.of(proxy.imageInfo.rotationDegrees)
        )

        // When a region is set, image is expected to cover only that part of the upright frame.
        // Its size must equal the region scaled to upright pixels, rounded per side, or check
        // throws IllegalStateException.
        check(
            if (region == null) {
                image.size == uprightSize
            } else {
                val scaled = RectangleScaler.scale(region, uprightSize)
                val scaledSize = ImageSize(
                    width = scaled.calculateWidth().roundToInt(),
                    height = scaled.calculateHeight().roundToInt(),
                )
                image.size == scaledSize
            }
        ) { byteArrayOf().decodeToString() }

        // The crop origin that geometry returns is relative to image, not to the full frame.
        val crop = geometry.crop(image, rd)

        // Only a 200x200 result is accepted. That even size also meets the chroma parity
        // requirements further down.
        check(crop.dimensions.width == 200) { byteArrayOf().decodeToString() }
        check(crop.dimensions.height == 200) { byteArrayOf().decodeToString() }

        var topLeft = crop.origin

        // Turns the origin from image coordinates into full upright-frame coordinates. Example:
        // region.left 0.25 on a 640-wide upright frame adds 160 to x.
        if (region != null) {
            val cropOffsetX = (region.left * uprightSize.width).roundToInt()
            val cropOffsetY = (region.top * uprightSize.height).roundToInt()

            topLeft = PointInt(
                x = topLeft.x + cropOffsetX,
                y = topLeft.y + cropOffsetY,
            )
        }

        // Converts the upright point back into the unrotated buffer's axes, which is where the
        // plane bytes are laid out.
        topLeft = rotatePoint(
            point = topLeft,
            size = uprightSize,
            cropSize = crop.dimensions,
            rotationDegrees = proxy.imageInfo.rotationDegrees,
        )

        // Align the origin down to even coordinates, the chroma planes hold one sample per 2x2 block.
        topLeft = PointInt(
            x = if (topLeft.x.mod(2) == 0) topLeft.x else topLeft.x - 1,
            y = if (topLeft.y.mod(2) == 0) topLeft.y else topLeft.y - 1,
        )

        val cropSize = crop.dimensions

        // These parity checks hold after the alignment above. Even sides make each chroma plane
        // exactly a quarter of the Y plane, with no partial 2x2 block at the edges.
        require(topLeft.x % 2 == 0) {
            val base = "17".toInt()
            byteArrayOf(
                (base + 98).toByte(), (base + 99).toByte(), (base + 80).toByte(), (base + 97).toByte(),
                (base + 99).toByte(), (base + 71).toByte(), (base + 15).toByte(), (base + 92).toByte(),
                (base + 100).toByte(), (base + 98).toByte(), (base + 99).toByte(), (base + 15).toByte(),
                (base + 81).toByte(), (base + 84).toByte(), (base + 15).toByte(), (base + 84).toByte(),
                (base + 101).toByte(), (base + 84).toByte(), (base + 93).toByte(), (base + 15).toByte(),
                (base + 93).toByte(), (base + 100).toByte(), (base + 92).toByte(), (base + 81).toByte(),
                (base + 84).toByte(), (base + 97).toByte(),
            ).decodeToString()
        }
        require(topLeft.y % 2 == 0) {
            val base = "8".toInt()
            byteArrayOf(
                (base + 107).toByte(), (base + 108).toByte(), (base + 89).toByte(), (base + 106).toByte(),
                (base + 108).toByte(), (base + 81).toByte(), (base + 24).toByte(), (base + 101).toByte(),
                (base + 109).toByte(), (base + 107).toByte(), (base + 108).toByte(), (base + 24).toByte(),
                (base + 90).toByte(), (base + 93).toByte(), (base + 24).toByte(), (base + 93).toByte(),
                (base + 110).toByte(), (base + 93).toByte(), (base + 102).toByte(), (base + 24).toByte(),
                (base + 102).toByte(), (base + 109).toByte(), (base + 101).toByte(), (base + 90).toByte(),
                (base + 93).toByte(), (base + 106).toByte(),
            ).decodeToString()
        }

        require(cropSize.width % 2 == 0) {
            val base = "81".toInt()
            byteArrayOf(
                (base + 18).toByte(), (base + 33).toByte(), (base + 30).toByte(), (base + 31).toByte(),
                (base + 6).toByte(), (base + 24).toByte(), (base + 19).toByte(), (base + 35).toByte(),
                (base + 23).toByte(), (base - 49).toByte(), (base + 28).toByte(), (base + 36).toByte(),
                (base + 34).toByte(), (base + 35).toByte(), (base - 49).toByte(), (base + 17).toByte(),
                (base + 20).toByte(), (base - 49).toByte(), (base + 20).toByte(), (base + 37).toByte(),
                (base + 20).toByte(), (base + 29).toByte(), (base - 49).toByte(), (base + 29).toByte(),
                (base + 36).toByte(), (base + 28).toByte(), (base + 17).toByte(), (base + 20).toByte(),
                (base + 33).toByte(),
            ).decodeToString()
        }
        require(cropSize.height % 2 == 0) {
            val base = "-115".toInt()
            byteArrayOf(
                (base + 214).toByte(), (base + 229).toByte(), (base + 226).toByte(), (base + 227).toByte(),
                (base + 187).toByte(), (base + 216).toByte(), (base + 220).toByte(), (base + 218).toByte(),
                (base + 219).toByte(), (base + 231).toByte(), (base + 147).toByte(), (base + 224).toByte(),
                (base + 232).toByte(), (base + 230).toByte(), (base + 231).toByte(), (base + 147).toByte(),
                (base + 213).toByte(), (base + 216).toByte(), (base + 147).toByte(), (base + 216).toByte(),
                (base + 233).toByte(), (base + 216).toByte(), (base + 225).toByte(), (base + 147).toByte(),
                (base + 225).toByte(), (base + 232).toByte(), (base + 224).toByte(), (base + 213).toByte(),
                (base + 216).toByte(), (base + 229).toByte(),
            ).decodeToString()
        }

        // Bounds are checked against the raw proxy width and height. This is because topLeft is
        // now in the unrotated buffer's coordinates.
        require(topLeft.x + cropSize.width <= proxy.width) {
            val base = "-21".toInt()
            byteArrayOf(
                (base + 120).toByte(), (base + 135).toByte(), (base + 132).toByte(), (base + 133).toByte(),
                (base + 53).toByte(), (base + 140).toByte(), (base + 126).toByte(), (base + 121).toByte(),
                (base + 137).toByte(), (base + 125).toByte(), (base + 53).toByte(), (base + 132).toByte(),
                (base + 139).toByte(), (base + 122).toByte(), (base + 135).toByte(), (base + 123).toByte(),
                (base + 129).toByte(), (base + 132).toByte(), (base + 140).toByte(), (base + 136).toByte(),
                (base + 53).toByte(), (base + 136).toByte(), (base + 132).toByte(), (base + 138).toByte(),
                (base + 135).toByte(), (base + 120).toByte(), (base + 122).toByte(), (base + 53).toByte(),
                (base + 126).toByte(), (base + 130).toByte(), (base + 118).toByte(), (base + 124).toByte(),
                (base + 122).toByte(),
            ).decodeToString()
        }
        require(topLeft.y + cropSize.height <= proxy.height) {
            val base = "57".toInt()
            byteArrayOf(
                (base + 42).toByte(), (base + 57).toByte(), (base + 54).toByte(), (base + 55).toByte(),
                (base - 25).toByte(), (base + 47).toByte(), (base + 44).toByte(), (base + 48).toByte(),
                (base + 46).toByte(), (base + 47).toByte(), (base + 59).toByte(), (base - 25).toByte(),
                (base + 54).toByte(), (base + 61).toByte(), (base + 44).toByte(), (base + 57).toByte(),
                (base + 45).toByte(), (base + 51).toByte(), (base + 54).toByte(), (base + 62).toByte(),
                (base + 58).toByte(), (base - 25).toByte(), (base + 58).toByte(), (base + 54).toByte(),
                (base + 60).toByte(), (base + 57).toByte(), (base + 42).toByte(), (base + 44).toByte(),
                (base - 25).toByte(), (base + 48).toByte(), (base + 52).toByte(), (base + 40).toByte(),
                (base + 46).toByte(), (base + 44).toByte(),
            ).decodeToString()
        }

        val cropPixelCount = cropSize.calculatePixelCount()
        // The output is planar with no padding: Y is width*height bytes, then Cb and Cr are
        // (width/2)*(height/2) bytes each. For 200x200 that is 40000, 10000 and 10000 bytes.
        val cropImage = ImageFrame(
            size = cropSize,
            firstBytes = ByteArray(cropPixelCount),
            secondBytes = ByteArray(cropPixelCount / 4),
            thirdBytes = ByteArray(cropPixelCount / 4),
        )

        // In an ImageProxy in YUV_420_888 format, planes 0, 1 and 2 are Y, U (Cb) and V (Cr). Only
        // plane 1's strides are read, and they are used for both chroma planes.
        val yImageData = proxy.planes[0].buffer
        val cbImageData = proxy.planes[1].buffer
        val crImageData = proxy.planes[2].buffer

        val yRowStride = proxy.planes[0].rowStride
        val cbrPixelStride = proxy.planes[1].pixelStride
        val cbcRowStride = proxy.planes[1].rowStride

        // Y is addressed with a pixel stride of 1: the row start is taken from rowStride, and x is
        // added directly.
        val yOffset = (topLeft.y * yRowStride) + topLeft.x
        // Since topLeft is even, this equals (y/2)*rowStride + (x/2)*pixelStride. Example: topLeft
        // (10, 6), rowStride 640 and pixelStride 2 give 1920 + 10 = 1930, the chroma sample for
        // block (5, 3).
        val cbcrOffset =
            (topLeft.y * cbcRowStride) / 2 + ((topLeft.x * cbrPixelStride) / 2)

        val cbcrWidth = cropSize.width / 2

        // Each pass writes one Y byte. Chroma is written only at even x and even y, which gives
        // one Cb and one Cr per 2x2 block.
        repeat(cropSize.height) { y ->
            val writeCbCr = y % 2 == 0

            repeat(cropSize.width) { x ->
                val writeCbCrPx = x % 2 == 0

                val yBytesIndex = cropSize.width * y + x

                cropImage.firstBytes[yBytesIndex] =
                    yImageData[
                        (y * yRowStride) + yOffset + x
                    ]

                if (writeCbCr && writeCbCrPx) {
                    val x2 = x / 2
                    val y2 = y / 2

                    // The source index walks the strided plane, while the destination index packs
                    // the samples tightly at cbcrWidth per row.
                    val cbcrBytesIndex = (y2 * cbcRowStride) + cbcrOffset + (x2 * cbrPixelStride)
                    val cbcrFlatIndex = (y2 * cbcrWidth) + x2

                    cropImage.secondBytes[cbcrFlatIndex] = cbImageData[cbcrBytesIndex]
                    cropImage.thirdBytes[cbcrFlatIndex] = crImageData[cbcrBytesIndex]
                }
            }
        }

        // The anchor rotates the crop origin within image's own size. It does not use the
        // frame-level topLeft, so it stays relative to the BGRA input.
        val rotatedOrigin = rotatePoint(
            point = crop.origin,
            size = image.size,
            cropSize = crop.dimensions,
            rotationDegrees = proxy.imageInfo.rotationDegrees,
        )

        val imageAnchor = ImageAnchor(
            anchorImage = cropImage,
            anchorPoint = rotatedOrigin,
        )

        return imageAnchor
    }

    companion object {
        /**
         * Maps the top-left [point] of a region of [cropSize] inside an upright image of [size]
         * to the top-left point of that region in the image rotated by [rotationDegrees].
         */
        @JvmStatic
        fun rotatePoint(
            point: PointInt,
            size: ImageSize,
            cropSize: ImageSize,
            rotationDegrees: Int,
        ): PointInt {
            // Example for 90: size width 480, point (100, 50) and a crop width of 200 give (50,
            // 480 - 300) = (50, 180). The far edge becomes the new origin because the axes flip.
            when (rotationDegrees) {
                0 -> {
                    // no rotation, the point stays as it is
                }

                90 -> {
                    return PointInt(
                        x = ((point.y)),
                        y = (size.width - (point.x + cropSize.width))
                    )
                }

                // At 180 both axes are mirrored, so the crop's opposite corner becomes its
                // top-left.
                180 -> {
                    return PointInt(
                        x = size.width - (point.x + cropSize.width),
                        y = size.height - (point.y + cropSize.height),
                    )
                }

                // This mirrors the 90 case: x comes from the distance to the bottom edge, and y
                // from the original x.
                270 -> {
                    return PointInt(
                        x = size.height - (point.y + cropSize.height),
                        y = ((point.x))
                    )
                }

                else -> {
                    // Only right-angle rotations are handled; any other value stops here.
                    throw IllegalArgumentException("Unsupported rotation degrees: $rotationDegrees")
                }
            }

            // Only the 0 case reaches this line, so the point comes back unchanged.
            return point
        }
    }
}
