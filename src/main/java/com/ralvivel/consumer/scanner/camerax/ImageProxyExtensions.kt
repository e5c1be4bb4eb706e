/*
 * Turns a CameraX ImageProxy frame into an upright Bitmap. YUV_420_888 frames are repacked into
 * NV21 bytes covering only the crop rectangle, compressed to JPEG at quality 100 and then decoded.
 * Any other format is treated as already-encoded image bytes in the first plane and decoded
 * directly. The decoded bitmap then goes through rotateBitmap using the frame's rotation degrees,
 * and rotateBitmap recycles its input whenever it produces a new bitmap. getFormat maps format
 * constants to readable names.
 */
package com.ralvivel.consumer.scanner.camerax

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage

import androidx.camera.core.ImageProxy

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Returns null when BitmapFactory cannot decode the bytes. For YUV frames the size follows the
 * crop rectangle, not the full frame.
 */
@SuppressLint("RestrictedApi")
@Throws(IOException::class)
public fun ImageProxy.getBitmap(): Bitmap? {
    val bitmap = when (format) {
        ImageFormat.YUV_420_888 -> {
            // Holds crop width × height × 3/2 bytes, so the YuvImage below must use the crop size
            // rather than the frame size.
            val nv21 = yuv420ToNV21(image = this)

            // Null strides tell YuvImage that the NV21 rows are tightly packed, which matches how
            // yuv420ToNV21 writes them.
            val yuvImage = YuvImage(
                nv21,
                ImageFormat.NV21,
                cropRect.width(),
                cropRect.height(),
                null
            )
            val finalQuality = 100
            val out = ByteArrayOutputStream()
            // The whole YuvImage is compressed because the NV21 data is already cropped.
            yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), finalQuality, out)

            val imageBytes = out.toByteArray()
            out.close()
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        }

        else -> {
            // Rewinding starts the copy at position zero even if the buffer was read before. Then
            // capacity() bytes are copied.
            val buffer = planes[0]
                .buffer
                .apply { rewind() }

            val bytes = ByteArray(buffer.capacity())
            buffer.get(bytes)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }

    return bitmap?.let {
        // Only the rotation from this metadata is read below; width and height are set but unused
        // here.
        val frameMetadata = FrameMetadata.Builder()
            .setWidth(width)
            .setHeight(height)
            .setRotation(imageInfo.rotationDegrees)
            .build()

        rotateBitmap(
            bitmap = it,
            rotationDegrees = frameMetadata.rotation
        )
    }
}

// Copies the Y plane, then interleaves V and U samples (NV21 layout)
private fun yuv420ToNV21(image: ImageProxy): ByteArray {
    val crop = image.cropRect
    val format = image.format
    val width = crop.width()
    val height = crop.height()
    // Starts just past the luma section. For example, a 640×480 crop gives 307200 Y bytes followed
    // by 153600 interleaved VU bytes, 460800 in total.
    var uvIndex = width * height
    val output = ByteArray(uvIndex / 2 + uvIndex)

    val yPlane = image.planes[0]
    val uPlane = image.planes[1]
    val vPlane = image.planes[2]

    val yBuffer = yPlane.buffer
    val uBuffer = uPlane.buffer
    val vBuffer = vPlane.buffer

    val yPixelStride = yPlane.pixelStride
    val uPixelStride = uPlane.pixelStride
    val vPixelStride = vPlane.pixelStride

    val yRowStride = yPlane.rowStride
    val uRowStride = uPlane.rowStride
    val vRowStride = vPlane.rowStride

    var yIndex = 0
    for (row in 0 until height) {
        // The row stride and pixel stride let padded planes be read correctly, and the crop origin
        // is added so only the crop area is copied.
        val yOffset = yRowStride * (row + crop.top) + crop.left * yPixelStride
        for (col in 0 until width) {
            output[yIndex++] = yBuffer.get(yOffset + col * yPixelStride)
        }
    }

    // Chroma is subsampled 2×2, so there is one VU pair per 2×2 block, and crop coordinates are
    // halved. For example, crop.left 10 maps to chroma column 5.
    for (row in 0 until height step 2) {
        val uvRow = (row + crop.top) / 2
        var uOffset = uRowStride * uvRow + crop.left / 2 * uPixelStride
        var vOffset = uvRow * vRowStride + crop.left / 2 * vPixelStride
        for (col in 0 until width step 2) {
            // NV21 stores V before U in each pair.
            output[uvIndex++] = vBuffer.get(vOffset)
            output[uvIndex++] = uBuffer.get(uOffset)
            vOffset += vPixelStride
            uOffset += uPixelStride
        }
    }
    return output
}

/**
 * Any constant not listed maps to "ImageFormat.UNKNOWN".
 */
private fun getFormat(imageFormat: Int): String = when (imageFormat) {
    ImageFormat.DEPTH16 -> "ImageFormat.DEPTH16"
    ImageFormat.DEPTH_JPEG -> "ImageFormat.DEPTH_JPEG"
    ImageFormat.DEPTH_POINT_CLOUD -> "ImageFormat.DEPTH_POINT_CLOUD"
    ImageFormat.FLEX_RGBA_8888 -> "ImageFormat.FLEX_RGBA_8888"
    ImageFormat.FLEX_RGB_888 -> "ImageFormat.FLEX_RGB_888"
    ImageFormat.JPEG -> "ImageFormat.JPEG"
    ImageFormat.NV16 -> "ImageFormat.NV16"
    ImageFormat.NV21 -> "ImageFormat.NV21"
    ImageFormat.PRIVATE -> "ImageFormat.PRIVATE"
    ImageFormat.RAW10 -> "ImageFormat.RAW10"
    ImageFormat.RAW12 -> "ImageFormat.RAW12"
    ImageFormat.RAW_PRIVATE -> "ImageFormat.RAW_PRIVATE"
    ImageFormat.RAW_SENSOR -> "ImageFormat.RAW_SENSOR"
    ImageFormat.RGB_565 -> "ImageFormat.RGB_565"
    ImageFormat.Y8 -> "ImageFormat.Y8"
    ImageFormat.YUV_420_888 -> "ImageFormat.YUV_420_888"
    ImageFormat.YUV_422_888 -> "ImageFormat.YUV_422_888"
    ImageFormat.YUV_444_888 -> "ImageFormat.YUV_444_888"
    ImageFormat.YUY2 -> "ImageFormat.YUY2"
    ImageFormat.YV12 -> "ImageFormat.YV12"
    else -> "ImageFormat.UNKNOWN"
}

/**
 * The output size swaps width and height for 90 or 270 degrees. Callers must not use the passed
 * bitmap afterwards, because it is recycled whenever a new bitmap is returned.
 */
internal fun rotateBitmap(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
    val matrix = Matrix().apply {
        // Rotate the image back to straight
        postRotate(rotationDegrees.toFloat())

        // Scale is identity, so no mirroring is applied
        postScale(1f, 1f)
    }
    // Passing filter=true smooths pixels when the rotation is not a multiple of 90.
    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

    // Recycle the old bitmap if it has changed
    if (rotatedBitmap != bitmap) {
        // createBitmap can return the same instance, and that instance must not be recycled
        // because it is the result.
        bitmap.recycle()
    }
    return rotatedBitmap
}
