/*
 * Builds one DetectionOverlay from the camera facing, the view and the enabled flag, and exposes
 * it as autoCapture.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.face.commons.ui.DetectionView

internal class DetectionOverlayHolder(
    facing: CameraFacing,
    view: DetectionView,
    enabled: Boolean
) {

    val autoCapture = DetectionOverlay(facing, view, enabled)

}
