package com.bribetra.dot.camera2

class TorchEnabler(private val owner: CameraPreviewController) {
    suspend fun run() {
        owner.camera.cameraControl.enableTorch(true)
    }
}
