package com.ralvivel.consumer.scanner.camerax

import android.graphics.Matrix
import android.media.ExifInterface

import timber.log.Timber

/**
 * Converts an EXIF orientation flag to a [Matrix]
 * that can be applied to a [Bitmap] in order to rotate/mirror according to the EXIF orientation
 * flag. Use this to apply transformations to a [Bitmap]
 *
 * @param exifOrientation is the EXIF orientation flag
 *
 * @return a new [Matrix] instance describing the transformations to apply.
 */
fun decodeExifOrientation(exifOrientation: Int) = Matrix().apply {
    when (exifOrientation) {
        // 0 is ORIENTATION_UNDEFINED, which is treated like normal and leaves the identity matrix.
        0, ExifInterface.ORIENTATION_NORMAL -> {
            // Do nothing. The original image is fine.
        }
        ExifInterface.ORIENTATION_ROTATE_90 -> {
            postRotate(90F)
        }
        ExifInterface.ORIENTATION_ROTATE_180 -> {
            postRotate(180F)
        }
        ExifInterface.ORIENTATION_ROTATE_270 -> {
            postRotate(270F)
        }
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
            // left-right
            postScale(-1F, 1F)
        }
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
            // Top-down
            postScale(1F, -1F)
        }
        // post* calls apply after what is already in the matrix. Here the mirror happens first and
        // the 270° rotation second, so swapping the two calls changes the result.
        ExifInterface.ORIENTATION_TRANSPOSE -> {
            // LR-TD
            postScale(-1F, 1F)
            postRotate(270F)
        }
        // Same order as TRANSPOSE: mirror first, then rotate 90°.
        ExifInterface.ORIENTATION_TRANSVERSE -> {
            // RL-TD
            postScale(-1F, 1F)
            postRotate(90F)
        }
        else -> {
            // An unknown flag is only logged, and the returned matrix stays identity.
            Timber.w("Invalid orientation: $exifOrientation")
        }
    }
}

/**
 * Converts an orientation in degrees (i.e 0, 90, 180, 270) to EXIF
 * standard Interface flags (i.e. [ExifInterface.ORIENTATION_UNDEFINED],
 * [ExifInterface.ORIENTATION_ROTATE_90], [ExifInterface.ORIENTATION_TRANSPOSE]...)
 *
 * @param rotationDegrees Current rotation of the device in degrees
 * @param mirrored `true` if the camera preview is mirrored
 *
 * @return The EXIF interface constant [Int] resolution of the rotation degrees and mirror flag.
 */
fun computeExifOrientation(rotationDegrees: Int, mirrored: Boolean): Int {
    // Only exact 0, 90, 180 and 270 are matched. Values such as -90 or 360 give UNDEFINED, which
    // decodeExifOrientation treats as normal. Example: (90, true) gives TRANSPOSE.
    return if (rotationDegrees == 0 && !mirrored) {
        ExifInterface.ORIENTATION_NORMAL
    } else if (rotationDegrees == 0 && mirrored) {
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL
    } else if (rotationDegrees == 180 && !mirrored) {
        ExifInterface.ORIENTATION_ROTATE_180
    } else if (rotationDegrees == 180 && mirrored) {
        ExifInterface.ORIENTATION_FLIP_VERTICAL
    } else if (rotationDegrees == 270 && mirrored) {
        ExifInterface.ORIENTATION_TRANSVERSE
    } else if (rotationDegrees == 90 && !mirrored) {
        ExifInterface.ORIENTATION_ROTATE_90
    } else if (rotationDegrees == 90 && mirrored) {
        ExifInterface.ORIENTATION_TRANSPOSE
    } else if (rotationDegrees == 270 && !mirrored) {
        ExifInterface.ORIENTATION_ROTATE_270
    } else {
        ExifInterface.ORIENTATION_UNDEFINED
    }
}
