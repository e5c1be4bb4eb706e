/*
 * Outcomes for a notification list, where each of the three gift cases carries the
 * RedEnvelopeResponse it concerns.
 */
package com.ralvivel.consumer.contacts.state

import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse

sealed class NotificationListState {
    data class OpenGift(val redEnvelopeResponse: RedEnvelopeResponse) : NotificationListState()
    data class FailOpenGift(val redEnvelopeResponse: RedEnvelopeResponse) : NotificationListState()
    data class CantOpenGift(val redEnvelopeResponse: RedEnvelopeResponse) : NotificationListState()
    /**
     * Only this case carries a count.
     */
    data class Refreshed(val totalCount: Int) : NotificationListState()
}
