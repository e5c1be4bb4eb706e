/*
 * Immutable UI state for the code screen: profile image, satistag with visibility flag, QR bitmap
 * and URL, copy and loading flags.
 */
package com.ralvivel.consumer.settings.myCode

import android.graphics.Bitmap

data class MyCodeUiState(
    val profileImageUrl: String? = null,
    val satistag: String? = null,
    val satistagIsVisible: Boolean = false,
    val qrCodeBitmap: Bitmap? = null,
    val qrCodeUrl: String = "",
    val isUnderCopy: Boolean = false,
    val isLoading: Boolean = false
)
