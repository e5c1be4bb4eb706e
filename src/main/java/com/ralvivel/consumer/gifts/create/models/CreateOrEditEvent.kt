/*
 * Defines the closed set of events for the create-or-edit flow: Launch events carry the currently
 * selected values, all nullable, and FinishWithResult carries a RedEnvelopeResponse.
 */
package com.ralvivel.consumer.gifts.create.models

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import java.util.Date

sealed interface CreateOrEditEvent {

    data class LaunchMessage(
        val selectedMessage: String?
    ) : CreateOrEditEvent

    data class LaunchTheme(
        val selectedTheme: String?
    ) : CreateOrEditEvent

    data class LaunchDate(
        val selectedDate: Date?
    ) : CreateOrEditEvent

    /**
     * Unlike the single-field Launch events, this one carries contact, date and message alongside
     * the amount.
     */
    data class LaunchAmount(
        val selectedUser: Contact?,
        val amount: Money?,
        val selectedDate: Date?,
        val selectedMessage: String?
    ) : CreateOrEditEvent

    data class LaunchContact(
        val selectedUser: Contact?
    ) : CreateOrEditEvent

    /**
     * The only event whose payload is non-null.
     */
    data class FinishWithResult(
        val response: RedEnvelopeResponse
    ) : CreateOrEditEvent
}
