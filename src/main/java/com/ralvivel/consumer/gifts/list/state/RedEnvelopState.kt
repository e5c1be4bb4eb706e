/*
 * Carries a single detail request whose envelope response and direction string may both be null.
 */
package com.ralvivel.consumer.gifts.list.state

import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse

sealed class RedEnvelopState {
    class ShowDetail(
        val redEnvelopeResponse: RedEnvelopeResponse?,
        val redenvelopDirection: String?,
    ) : RedEnvelopState()
}
