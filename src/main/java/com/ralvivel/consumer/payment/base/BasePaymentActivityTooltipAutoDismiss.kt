/*
 * Suspends for three seconds, then dismisses the given PopupWindow.
 */
package com.ralvivel.consumer.payment.base

import android.widget.PopupWindow
import kotlinx.coroutines.delay

internal class BasePaymentActivityTooltipAutoDismiss(
    private val popupWindow: PopupWindow,
) {
    suspend operator fun invoke() {
        // Cancelling the calling coroutine during this delay skips the dismiss.
        delay(3000)
        popupWindow.dismiss()
    }
}
