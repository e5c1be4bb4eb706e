package com.bribetra.dot.facecapture

import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.camera2.PreviewViewportCalculator
import com.bribetra.dot.camera3.AspectRatioCrop
import com.bribetra.dot.camera3.NormalizerFactory
import com.bribetra.dot.image.ImageRotation
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.convertToUprightPosition
import com.bribetra.dot.image.resolveShorterSide

internal class FaceCropCalculator(
        private val scaleFactor: Double) : FrameMapper {

    // Helper objects
    private val rectMapper = PreviewViewportCalculator()
    private val boundsProjector = AspectRatioCrop(NormalizerFactory.createDefault())

    /**
     * Calculates the upright image size, the preview rectangle and the face crop rectangle from provided image properties.
     * @param sourceSize original image size.
     * @param rotation used for rotating image to "upright position".
     * @param preview size of the preview.
     * @param previewScaleType scale of preview
     * @return Upright image size, preview rectangle, face crop rectangle and minimal face side.
     */
    override fun calculate(
            sourceSize: ImageSize,
            rotation: ImageRotation,
            preview: ImageSize,
            previewScaleType: CameraPreviewScaleType): CropResult {

        val rotatedImageSize = sourceSize.convertToUprightPosition(rotation)
        val previewRect = rectMapper.calculatePreviewRect(rotatedImageSize, preview, previewScaleType)
        val faceCropRect = boundsProjector.resolveCrop(rotatedImageSize, previewRect)

        val shortSideCutOut = Math.min((faceCropRect.calculateWidth() * rotatedImageSize.width), (faceCropRect.calculateHeight() * rotatedImageSize.height))
        val ideaShortFaceSide = shortSideCutOut * scaleFactor / rotatedImageSize.resolveShorterSide().toDouble()
        return CropResult(
                size = rotatedImageSize,
                rectangle = previewRect,
                cropRectangle = faceCropRect,
                scale = ideaShortFaceSide
        )
    }
}
