/*
 * Stores a frame's timestamp in nanoseconds and its rotation in degrees as an ImageInfo. Tag
 * bundle and EXIF requests throw UnsupportedOperationException.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.ImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData

class ImageInfoData(
    val timestampNanos: Long,
    val rotation: Int,
) : ImageInfo {

    override fun getTimestamp(): Long {
        return timestampNanos
    }

    override fun getRotationDegrees(): Int {
        return rotation
    }

    override fun getTagBundle(): TagBundle {
        throw UnsupportedOperationException()
    }

    override fun populateExifData(exifBuilder: ExifData.Builder) {
        throw UnsupportedOperationException()
    }

    /**
     * Instances are equal only when both timestamp and rotation match, and hashCode combines the
     * same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageInfoData) return false
        if (timestampNanos != other.timestampNanos) return false
        return rotation == other.rotation
    }

    override fun hashCode(): Int {
        // Example: timestamp 10 and rotation 90 give 31*10+90 = 400.
        var result = timestampNanos.hashCode()
        result = 31 * result + rotation
        return result
    }

    override fun toString(): String = ""
}
