/*
 * Composable wrapper that draws the activity's AmountComposeContainer each time it is invoked.
 */
package com.ralvivel.consumer.payment.base

import androidx.compose.runtime.Composable

internal class BasePaymentActivityAmountContent(private val activity: BasePaymentActivity) {
    @Composable
    operator fun invoke() {
        activity.AmountComposeContainer()
    }
}
