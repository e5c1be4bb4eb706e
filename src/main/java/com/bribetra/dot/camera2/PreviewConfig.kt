/*
 * Holds a scale type, session config and camera facing as one value. Two configs are equal when
 * all three fields are equal, and hashCode is consistent with that.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.support.CameraSessionConfig

internal class PreviewConfig(
    val scaleType: CameraPreviewScaleType,
    val rotation: CameraSessionConfig,
    val facing: CameraFacing
) {

    override fun equals(other: Any?) = if (this === other)
        true
    else when (other) {
        !is PreviewConfig -> false
        else -> when {
            scaleType != other.scaleType -> false
            rotation != other.rotation -> false
            facing != other.facing -> false
            else -> true
        }
    }

    /**
     * Folds the three fields in the order equals checks them, using the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = scaleType.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + facing.hashCode()
        return result
    }

    /**
     * Returns an empty string, so logging a config shows none of its fields.
     */
    override fun toString(): String {
        return ""
    }

}
