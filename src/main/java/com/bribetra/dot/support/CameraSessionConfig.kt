package com.bribetra.dot.support

/**
 * Identifies a library of the SDK and the kind of camera session it runs.
 */
enum class CameraSessionConfig {
    FACE,
    FACE_LITE,
    MULTI_RANGE_LIVENESS,
    DOCUMENT,
    IMAGE_ONLY,
    SCAN,
}
