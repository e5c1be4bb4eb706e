/*
 * Copies the controller's preview size into its image size, then refreshes the preview scale;
 * nothing happens without a context or when either dimension is not positive.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.image.ImageSize

class PreviewSizeUpdater(private val owner: CameraPreviewController) {
    suspend fun run() {
        if (owner.context != null &&
            owner.previewSize.width > 0 &&
            owner.previewSize.height > 0
        ) {
            owner.setImageSize(
                ImageSize(
                    owner.previewSize.width,
                    owner.previewSize.height
                )
            )

            owner.updatePreviewScale()
        }
    }
}
