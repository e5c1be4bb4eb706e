/*
 * Turns the torch on, looking the camera up again on each call so the controller's current camera
 * is used.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.Camera

class TorchEnabler(private val camera: () -> Camera) {

    constructor(owner: CameraPreviewController) : this({ owner.camera })

    constructor(camera: Camera) : this({ camera })

    suspend fun run() {
        enable()
    }

    fun enable() {
        camera().cameraControl.enableTorch(true)
    }
}
