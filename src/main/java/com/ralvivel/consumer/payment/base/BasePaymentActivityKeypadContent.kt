/*
 * Composable wrapper that draws the activity's KeypadComposeContentContainer each time it is
 * invoked.
 */
package com.ralvivel.consumer.payment.base

import androidx.compose.runtime.Composable

internal class BasePaymentActivityKeypadContent(private val activity: BasePaymentActivity) {
    @Composable
    operator fun invoke() {
        activity.KeypadComposeContentContainer()
    }
}
