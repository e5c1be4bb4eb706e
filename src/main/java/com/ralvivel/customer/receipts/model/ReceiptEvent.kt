package com.ralvivel.customer.receipts.model

import com.ralvivel.consumer.models.contacts.Contact

sealed interface ReceiptEvent {

    /**
     * Nullable, though CreateRecurringTransactionHandler always sends a non-null contact.
     */
    data class GoToRecurringTopUp(val contact: Contact?) : ReceiptEvent
}
