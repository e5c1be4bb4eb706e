/*
 * Payloads for item changes; BlurAmount carries whether blurring is enabled.
 */
package com.ralvivel.consumer.profile

sealed interface ItemChangedPayload {
    class BlurAmount(
        val enable: Boolean
    ): ItemChangedPayload
}
