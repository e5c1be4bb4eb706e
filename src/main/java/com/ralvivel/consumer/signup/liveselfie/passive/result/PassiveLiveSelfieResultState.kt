/*
 * Immutable UI snapshot holding the loading flag, decoded photo and selfie result.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.result

import android.graphics.Bitmap
import android.graphics.Color
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult

data class PassiveLiveSelfieResultState(
    val loading: Boolean = false,
    val bitmap: Bitmap? = null,
    val liveSelfieResult: LiveSelfieResult? = null
) {
    /**
     * Declared in the body, so equals ignores it and every copy allocates a new 1×1 bitmap.
     */
    val emptyBitmap: Bitmap = Bitmap
        .createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        .apply { eraseColor(Color.TRANSPARENT) }
}
