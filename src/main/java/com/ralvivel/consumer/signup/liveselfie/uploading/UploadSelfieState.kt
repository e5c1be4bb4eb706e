/*
 * Holds the upload screen state: a loading flag (false by default) and the selfie bitmap (null by
 * default).
 */
package com.ralvivel.consumer.signup.liveselfie.uploading

import android.graphics.Bitmap
import android.graphics.Color

data class UploadSelfieState(
    val loading: Boolean = false,
    val bitmap: Bitmap? = null
) {
    /**
     * Each state instance creates a new 1x1 transparent bitmap here, and because the property is
     * declared in the class body, it is left out of equals, hashCode and copy.
     */
    val emptyBitmap = Bitmap.createBitmap(
        1,
        1,
        Bitmap.Config.ARGB_8888
    ).apply { eraseColor(Color.TRANSPARENT) }
}
