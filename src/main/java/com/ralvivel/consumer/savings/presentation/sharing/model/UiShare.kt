package com.ralvivel.consumer.savings.presentation.sharing.model

import android.graphics.Bitmap
import com.ralvivel.consumer.extensions.buildQrCodeBitmap

/**
 * Every field has a default, so UiShare() is a usable initial state; generateBitmap rebuilds the
 * bitmap on each call.
 */
data class UiShare(
    val title: String = "",
    val image: String = "",
    val savingAppLink: String = "",
    val qrCodeIdentifier: String = "",
    val isPrintLoading: Boolean = false,
) {
    /** Builds a 240x240 QR code encoding the saving app link. */
    fun generateBitmap(): Bitmap = buildQrCodeBitmap(
        text = savingAppLink,
        width = 240,
        height = 240,
    )
}
