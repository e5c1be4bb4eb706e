package com.bribetra.dot.core.autocapture

/** Whether capture starts by itself once the frames are good, or waits for a request. */
enum class CaptureMode {
    AUTO_CAPTURE,
    WAIT_FOR_REQUEST,
}
