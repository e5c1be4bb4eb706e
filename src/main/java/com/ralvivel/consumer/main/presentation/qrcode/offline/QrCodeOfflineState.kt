/*
 * Immutable state for the offline QR code screen. Every field has a default, so the no-argument
 * constructor gives the starting state and updates are made with copy().
 */
package com.ralvivel.consumer.main.presentation.qrcode.offline

import android.graphics.Bitmap
import com.ralvivel.consumer.models.overpayment.OverpaymentParams

/**
 * The defaults describe a hidden, not-loading QR with no bitmap, no overpayment parameters, no tag
 * and zero paddings.
 */
data class QrCodeOfflineState(
    val qrBitmap: Bitmap? = null,
    val qrVisible: Boolean = false,
    val qrLoading: Boolean = false,
    val qrStartPercentage: Float = 0f,
    val qrRemainingPercentage: Float = 0f,
    val showRetryButton: Boolean = false,
    val insertManuallyVisible: Boolean = false,
    val overpaymentParams: OverpaymentParams? = null,
    val statusBarPadding: Int = 0,
    val topBarHeightInDp: Float = 0f,
    val bottomPaddingFromTabSelectorInDp: Float = 0f,
    val satistag: String? = null,
    val satistagIsVisible: Boolean = false,
    val satistagUnderCopy: Boolean = false,
)
