/*
 * Wraps the share callback as a no-argument function object.
 */
package com.ralvivel.consumer.settings.myCode

internal class ShareAction(
    private val onShare: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onShare()
    }
}
