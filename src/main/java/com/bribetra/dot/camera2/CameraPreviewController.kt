package com.bribetra.dot.camera2

import android.content.Context
import android.util.Size
import androidx.camera.core.Camera
import com.bribetra.dot.image.ImageSize

/**
 * A camera preview that TorchEnabler and PreviewSizeUpdater run on: its bound camera, its context
 * (null once detached), the preview's size, and the image size and scale that it shows.
 */
interface CameraPreviewController {
    val camera: Camera
    val context: Context?
    val previewSize: Size

    fun setImageSize(size: ImageSize)

    fun updatePreviewScale()
}
