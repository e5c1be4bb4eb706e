package com.bribetra.dot.camera2

import androidx.camera.core.CameraInfo

object CameraSizeUtils {

    /**
     * aligns the size to the sensor orientation for the given target rotation
     */
    fun alignToSensor(size: SizeInfo, targetRotation: Int, cameraInfo: CameraInfo): SizeInfo {
        val isSensorRotated = cameraInfo.getSensorRotationDegrees(targetRotation).let { it == 90 || it == 270 }
        return if (isSensorRotated) {
            size.rotated()
        } else size
    }
}
