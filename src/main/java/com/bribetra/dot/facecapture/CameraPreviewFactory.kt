/*
 * Turns a preview scale type into a CropCalculator, always backed by a new CameraPreviewCropper
 * for that type.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.camera.CameraPreviewScaleType

internal object CameraPreviewFactory {

    fun create(scaleType: CameraPreviewScaleType): CropCalculator {
        return CameraPreviewCropper(scaleType)
    }
}
