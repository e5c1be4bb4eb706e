/*
 * Serializable bundle of camera session options (setup, facing, preview scale type, and flags for
 * torch, video capture and preview visibility), so they travel as one value; IntPair is a
 * serializable width and height pair.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.support.CameraSessionConfig
import java.io.Serializable

class CameraSettings(val cameraSetup: CameraSessionConfig,
                     val cameraFacing: CameraFacing,
                     val scaleType: CameraPreviewScaleType,
                     val isTorchEnabled: Boolean,
                     val isVideoCaptureEnabled: Boolean,
                     val isCameraPreviewVisible: Boolean
) : Serializable {
    class IntPair(val width: Int, val height: Int) : Serializable
}
