package com.bribetra.dot.camera2

import androidx.camera.core.Camera

class TorchEnabler(private val camera: Camera) {

    fun enable() {
        camera.cameraControl.enableTorch(true)
    }
}
