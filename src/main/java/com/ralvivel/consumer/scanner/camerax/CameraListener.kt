/*
 * Receives the bound camera's flash availability and each change of its CameraX state.
 */
package com.ralvivel.consumer.scanner.camerax

import androidx.camera.core.CameraState

interface CameraListener {
    fun onCameraInfo(hasFlash: Boolean)
    fun onCameraState(state: CameraState)
}
