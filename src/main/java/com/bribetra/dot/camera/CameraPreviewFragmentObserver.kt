/*
 * Ties a CameraController to a lifecycle: the camera starts on each resume and stops on each
 * pause, so it runs only while the owner is resumed.
 */
package com.bribetra.dot.camera

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bribetra.dot.support.CameraController

class CameraPreviewFragmentObserver(private val cameraController: CameraController) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        cameraController.stop()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        cameraController.start()
    }
}
