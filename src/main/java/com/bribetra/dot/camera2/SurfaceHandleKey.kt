package com.bribetra.dot.camera2

class SurfaceHandleKey(val handle: CaptureConfig) : CameraEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurfaceHandleKey) return false

        if (handle != other.handle) return false

        return true
    }

    override fun hashCode(): Int {
        return handle.hashCode()
    }

    override fun toString() = ""
}
