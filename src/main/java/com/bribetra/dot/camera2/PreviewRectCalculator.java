package com.bribetra.dot.camera2;

import com.bribetra.dot.camera.CameraPreviewScaleType;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageSize;

/**
 * Interface definition for helper to calculate preview rect.
 */
public interface PreviewRectCalculator {

    /**
     * Method to calculate preview rect.
     *
     * @param fromSize source size
     * @param toSize target size
     * @param scaleType preview scale type
     */
    RectangleDouble calculatePreviewRect(ImageSize fromSize, ImageSize toSize, CameraPreviewScaleType scaleType);

}
