package com.bribetra.dot.face.lite.autocapture.evaluate

/** The identifiers of the frame quality checks. */
enum class ValidatorIdentifier {
    BRIGHTNESS_TOO_HIGH,
    BRIGHTNESS_TOO_LOW,
    DEVICE_PITCH_TOO_HIGH,
    FACE_NOT_DETECTED,
    FACE_OUT_OF_BOUNDS,
    SHARPNESS_TOO_LOW,
    SIZE_TOO_LARGE,
    SIZE_TOO_SMALL,
}
