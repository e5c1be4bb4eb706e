/*
 * Defines the single list action: a tap on a row, carrying that row's envelope response.
 */
package com.ralvivel.consumer.gifts.list.action

import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse

sealed class RedEnvelopListAction {
    class TapOnItem(val item: RedEnvelopeResponse) : RedEnvelopListAction()
}
