/*
 * Wraps the custom-amount share callback as a no-argument function object.
 */
package com.ralvivel.consumer.settings.myCode

internal class ShareCustomAmountAction(
    private val onShareCustomAmount: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onShareCustomAmount()
    }
}
