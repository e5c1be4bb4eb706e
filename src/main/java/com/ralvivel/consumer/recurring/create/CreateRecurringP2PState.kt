/*
 * Holds the fixed set of states for creating a recurring payment, so a `when` over them can cover
 * every case without an else branch.
 */
package com.ralvivel.consumer.recurring.create

import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.RecurringPayment

sealed class CreateRecurringP2PState {

    object Error : CreateRecurringP2PState()

    /**
     * A bare CanProceed() carries showFab as false unless the caller sets it.
     */
    data class CanProceed(val showFab: Boolean = false): CreateRecurringP2PState()

    data class SetReceiver(val contact: Contact) : CreateRecurringP2PState()

    data class EditRecurring(val recurringPayment: RecurringPayment) : CreateRecurringP2PState()

    data class RecurringPaymentSaved(val recurringPayment: RecurringPayment) : CreateRecurringP2PState()
}
