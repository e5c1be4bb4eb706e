package com.bribetra.dot.camera

/**
 * Direction the camera faces.
 */
enum class CameraFacing {
    FRONT,
    BACK,
}
