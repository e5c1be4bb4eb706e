/*
 * Turns BGR or BGRA raw images into JPEG bytes: each encode call builds a Bitmap through
 * BitmapFactory, then toJpeg compresses it at quality 90.
 */
package com.bribetra.dot.camera3

import android.graphics.Bitmap
import com.bribetra.dot.image.BgrRawImage
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * Converts raw image data into a JPEG byte array with a [JPEG_QUALITY] of 90
 */
class JpegEncoder : ImageEncoder {
    override fun encode(image: BgrRawImage): ByteArray = toJpeg(BitmapFactory.create(image))
    override fun encode(image: BgraRawImage): ByteArray = toJpeg(BitmapFactory.create(image))

    private fun toJpeg(bitmap: Bitmap) =
            ByteArrayOutputStream().apply {
                // Compression writes into the in-memory stream, which toByteArray then copies out
                // as the finished JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, this)
            }.toByteArray()

    companion object {
        const val JPEG_QUALITY = 90
    }
}
