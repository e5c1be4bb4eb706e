package com.bribetra.dot.camera2

import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.calculateWidthToHeightRatio

class PreviewViewportCalculator : PreviewRectCalculator {
    override fun calculatePreviewRect(viewSize: ImageSize, imageSize: ImageSize, previewScaleType: CameraPreviewScaleType): RectangleDouble {
        val previewRatio = imageSize.calculateWidthToHeightRatio()

        return if (shouldFill(viewSize, imageSize, previewScaleType))
            centerVertically(viewSize, previewRatio)
        else
            centerHorizontally(viewSize, previewRatio)
    }

    private fun shouldFill(viewSize: ImageSize, imageSize: ImageSize, previewScaleType: CameraPreviewScaleType): Boolean {
        val aspectRatio = viewSize.calculateWidthToHeightRatio()
        val previewRatio = imageSize.calculateWidthToHeightRatio()
        val isPreviewRatioGreater = previewRatio > aspectRatio
        return (isPreviewRatioGreater && previewScaleType == CameraPreviewScaleType.FILL) ||
                (!isPreviewRatioGreater && previewScaleType == CameraPreviewScaleType.FIT)
    }

    private fun centerHorizontally(viewSize: ImageSize, previewRatio: Double): RectangleDouble {
        val newWidth = (viewSize.height * previewRatio) / viewSize.width
        val previewLeft = (1.0 - newWidth) / 2
        return RectangleDouble(
            left = previewLeft,
            top = 0.0,
            right = previewLeft + newWidth,
            bottom = 1.0
        )
    }

    private fun centerVertically(viewSize: ImageSize, previewRatio: Double): RectangleDouble {
        val newHeight = (viewSize.width / previewRatio) / viewSize.height
        val previewTop = (1.0 - newHeight) / 2
        return RectangleDouble(
            left = 0.0,
            top = previewTop,
            right = 1.0,
            bottom = previewTop + newHeight
        )
    }
}
