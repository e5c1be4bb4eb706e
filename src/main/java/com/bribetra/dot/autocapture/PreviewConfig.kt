/*
 * Groups what a camera preview needs: a context, image size, scale type, optional name and
 * coroutine scope.
 */
package com.bribetra.dot.autocapture

import android.content.Context

import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.image.ImageSize

import kotlinx.coroutines.CoroutineScope

internal data class PreviewConfig(
    val context: Context,
    val size: ImageSize,
    val scaleType: CameraPreviewScaleType,
    val name: String?,
    val scope: CoroutineScope
) {

    /**
     * Yields an empty string, so printing an instance shows none of these fields.
     */
    override fun toString(): String = ""
}
