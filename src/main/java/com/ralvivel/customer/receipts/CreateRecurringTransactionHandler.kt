/*
 * Turns a CreateRecurringTransaction action into a GoToRecurringTopUp event, using the stored
 * contact for the action's phone number or, if none is stored, a Contact filled from the number
 * alone.
 */
package com.ralvivel.customer.receipts

import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptEvent

/* Usado para a ação {@link ReceiptAction#CreateRecurringTransaction} */
internal class CreateRecurringTransactionHandler(val action: ReceiptAction, val model: ReceiptViewModel) {

    suspend fun execute() {
        val phone = (action as ReceiptAction.CreateRecurringTransaction).phoneNumber
        // A null or empty number throws IllegalArgumentException before any lookup.
        require(!phone.isNullOrEmpty())
        val contact = model.contactsDatabase.contactsDao().getContactByPhone(phone)
                ?: Contact(
                    contactId = phone,
                    phone = phone,
                    localName = phone,
                    lastCheck = 0L,
                    dateNewRalvivel = 0L
                )

        model._events.send(ReceiptEvent.GoToRecurringTopUp(contact))
    }
}
