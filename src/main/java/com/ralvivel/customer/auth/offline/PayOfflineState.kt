/*
 * Immutable UI state for the pay-offline screen: the QR image with its visibility, loading flag
 * and two percentages, network status, overpayment parameters, retry flag, and the satistag text
 * with its visibility and copy flags.
 */
package com.ralvivel.customer.auth.offline

import android.graphics.Bitmap
import com.ralvivel.consumer.legacy.NetworkStatus
import com.ralvivel.consumer.models.overpayment.OverpaymentParams

data class PayOfflineState(
    val qrBitmap: Bitmap? = null,
    val qrVisible: Boolean = false,
    val qrLoading: Boolean = false,
    val qrStartPercentage: Float = 0f,
    val qrRemainingPercentage: Float = 0f,
    val networkStatus: NetworkStatus? = null,
    val overpaymentParams: OverpaymentParams? = null,
    val showRetryButton: Boolean = false,
    val satistag: String? = null,
    val satistagIsVisible: Boolean = false,
    val satistagUnderCopy: Boolean = false
)
