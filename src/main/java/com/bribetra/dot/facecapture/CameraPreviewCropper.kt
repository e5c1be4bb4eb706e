/*
 * Turns a capture configuration into a CropResult. The image size is turned upright, a preview
 * rectangle is fitted to it for the view size and scale type, and an aspect-ratio crop is resolved
 * inside it. A scale is then derived from the crop's size in pixels.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.camera2.PreviewViewportCalculator
import com.bribetra.dot.camera3.AspectRatioCrop
import com.bribetra.dot.camera3.NormalizerFactory
import com.bribetra.dot.image.ImageRotation
import com.bribetra.dot.image.convertToUprightPosition
import com.bribetra.dot.image.resolveShorterSide
import kotlin.math.min

internal class CameraPreviewCropper(
    private val scaleType: CameraPreviewScaleType,
) : CropCalculator {

    private val calculator = PreviewViewportCalculator()
    private val normalization = AspectRatioCrop(NormalizerFactory.DefaultNormalization.create())

    private val threshold = 0.76

    override fun calculate(config: CaptureConfig): CropResult {
        // Rotates first, so every width and height used below belongs to the upright frame.
        val imageSize = config.options.spec.imageSize.convertToUprightPosition(
            ImageRotation.of(config.options.spec.rotationCode),
        )

        val previewRect = calculator.calculatePreviewRect(
            imageSize,
            config.imageSize,
            scaleType,
        )

        val crop = normalization.resolveCrop(
            imageSize,
            previewRect,
        )

        // Example: an upright 720x1280 image with crop width 1.0 and height 0.5625 gives min(720,
        // 720) = 720, times 0.76, divided by 720, which is 0.76.
        val scale = min(
            crop.calculateWidth() * imageSize.width,
            crop.calculateHeight() * imageSize.height,
        ) * threshold / imageSize.resolveShorterSide()

        return CropResult(imageSize, previewRect, crop, scale)
    }
}
