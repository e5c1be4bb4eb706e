package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.CaptureConfig

/**
 * Works out, from the camera's capture settings, the upright image, the part of it that the preview shows and the
 * part in which a face is looked for.
 */
interface CropCalculator {

    fun calculate(config: CaptureConfig): CropResult
}
