package com.bribetra.dot.camera

/**
 * How the camera preview is scaled into its view: FIT shows the whole frame, FILL covers the view.
 */
enum class CameraPreviewScaleType {
    FIT,
    FILL,
}
