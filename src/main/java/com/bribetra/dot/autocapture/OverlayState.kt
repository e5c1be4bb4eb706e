/*
 * Holds a detection view and camera facing, plus a mutable face rectangle that starts null.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.face.commons.ui.DetectionView

class OverlayState(
    val view: DetectionView,
    val facing: CameraFacing
) {
    var faceRect: RectangleDouble? = null
}
