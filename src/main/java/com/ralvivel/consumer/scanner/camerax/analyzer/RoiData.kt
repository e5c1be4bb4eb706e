package com.ralvivel.consumer.scanner.camerax.analyzer

import android.graphics.Rect
import android.util.Size

/**
 * Region of interest for scanning, with the preview size and scale type it refers to.
 */
data class RoiData(
    val roiRect: Rect,
    val previewSize: Size,
    val scaleType: PreviewScaleType = PreviewScaleType.FILL_CENTER,
)
