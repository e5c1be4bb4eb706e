package com.bribetra.dot.camera2

import androidx.camera.core.Camera
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun bindCameraToLifecycle(owner: LifecycleOwner, camera: Camera) {
    // Restarted each time the owner reaches STARTED, cancelled when it drops below.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeCamera(camera)
    }
}
