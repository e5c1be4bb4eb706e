/*
 * Holds a frame spec, the bound CameraX camera and a nullable video Recorder.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.Camera
import androidx.camera.video.Recorder

data class CameraRecording(
        val spec: FrameSpec,
        val boundCamera: Camera,
        val videoRecorder: Recorder?
)
