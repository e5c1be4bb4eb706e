/*
 * Lists the actions that build a recurring P2P payment. Each data class carries one field's new
 * value, and Save carries no data.
 */
package com.ralvivel.consumer.recurring.create

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.shared.core.api.models.Frequency

/**
 * SetAmount and SetFrequencyType accept null, SetFrequency needs an Int, and SetDescription pairs
 * the text with an optional media id.
 */
sealed class CreateRecurringP2PAction {
    data class SetReceiver(val receiver: Contact) : CreateRecurringP2PAction()
    data class SetAmount(val amount: Money?) : CreateRecurringP2PAction()
    data class SetFrequencyType(val frequencyType: Frequency?) : CreateRecurringP2PAction()
    data class SetFrequency(val frequency: Int) : CreateRecurringP2PAction()
    data class SetDescription(val description: String, val mediaId: String?) : CreateRecurringP2PAction()
    data object Save : CreateRecurringP2PAction()
}
