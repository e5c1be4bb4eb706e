/*
 * Renders the BNPL Compose content container inside a BasePaymentActivity.
 */
package com.ralvivel.consumer.payment.base

import androidx.compose.runtime.Composable

@Composable
internal fun BasePaymentActivity.bnplContent() {
    BnplComposeContentContainer()
}
