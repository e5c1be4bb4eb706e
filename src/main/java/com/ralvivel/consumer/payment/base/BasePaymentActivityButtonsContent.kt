/*
 * Composable wrapper that draws the activity's PaymentButtonsLayout each time it is invoked.
 */
package com.ralvivel.consumer.payment.base

import androidx.compose.runtime.Composable

internal class BasePaymentActivityButtonsContent(private val activity: BasePaymentActivity) {
    @Composable
    operator fun invoke() {
        activity.PaymentButtonsLayout()
    }
}
