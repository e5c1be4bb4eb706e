/*
 * Models what a red envelope list screen can be told to render: a list of rows, one of two
 * envelope-specific errors, or a request to open an envelope's details.
 */
package com.ralvivel.consumer.gifts.list.state

import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse

sealed class RedEnvelopListState {
    class RedenvelopData(val list: List<RecyclerViewItem>) : RedEnvelopListState()
    class ErrorTooEarly(val item: RedEnvelopeResponse) : RedEnvelopListState()
    class ErrorHasSecret(val item: RedEnvelopeResponse) : RedEnvelopListState()
    class ShowEnvelopDetails(
        val item: RedEnvelopeResponse
    ) : RedEnvelopListState()
}
