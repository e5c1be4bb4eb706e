package com.bribetra.dot.autocapture

/**
 * A camera-driven auto-capture, such as [CameraAutoCapture]; its fragment holds it through the frame processor.
 */
internal interface AutoCaptureApi
