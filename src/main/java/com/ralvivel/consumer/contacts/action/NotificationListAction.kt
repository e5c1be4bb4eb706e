/*
 * Sealed actions for a notification list: opening a gift from its response, or refreshing.
 */
package com.ralvivel.consumer.contacts.action

import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse

sealed class NotificationListAction {
    data class OpenGift(val redEnvelopeResponse: RedEnvelopeResponse): NotificationListAction()

    data object Refresh : NotificationListAction()
}
