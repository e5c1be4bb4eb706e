package com.bribetra.dot.facecapture

import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera2.CaptureConfig

/**
 * The state of an auto-capture process that takes the camera's calls: started with the camera's capture settings,
 * given each frame, stopped, and asked to capture (the flag: whether a face must be present).
 */
interface FrameAnalysisListener {

    fun start(config: CaptureConfig)

    fun forwardImage(proxy: ImageProxy)

    fun stop()

    fun postEnabled(enabled: Boolean)
}
