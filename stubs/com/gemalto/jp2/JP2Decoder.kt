// Stand-in for the JPEG 2000 decoder (com.gemalto.jp2:jp2-android), which no registry serves. No
// JPEG 2000 codec is at hand here, so decoding yields no image.
package com.gemalto.jp2

import android.graphics.Bitmap

class JP2Decoder(private val data: ByteArray) {
    fun decode(): Bitmap? = null
}
