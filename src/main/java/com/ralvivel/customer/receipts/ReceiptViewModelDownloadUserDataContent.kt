/*
 * Builds the receipt screen's data from a transaction and emits it as one SetUIData state. Before
 * emitting, it resolves the contact and checks whether it is in the local contacts. Afterwards it
 * checks the transaction's comments for reactions.
 */
package com.ralvivel.customer.receipts

import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.customer.receipts.model.ReceiptState

internal suspend fun ReceiptViewModel.loadUserDataContent(transaction: Transaction) {
    val transactionId = transaction.id
    // The two branches differ only in paymentResponse. A server copy is fetched only when an id
    // exists; otherwise null is sent.
    if (transactionId != null) {
        val transactionData: Transaction = activeRepository.getTransaction(transactionId)
        with(transaction) {
            val contact = getContact(this)
            val photoChangedFlow = checkIfInLocalContacts(this)
            _state.emit(
                ReceiptState.SetUIData(
                    paymentResponse = transactionData,
                    transaction = this,
                    contact = contact,
                    isInLocalContacts = photoChangedFlow,
                )
            )
            // Reactions are checked only after SetUIData is emitted, so that state reaches
            // collectors first.
            checkReactions(this.transactionComments)
        }
    } else {
        with(transaction) {
            val contact = getContact(this)
            val photoChangedFlow = checkIfInLocalContacts(this)
            _state.emit(
                ReceiptState.SetUIData(
                    paymentResponse = null,
                    transaction = this,
                    contact = contact,
                    isInLocalContacts = photoChangedFlow,
                )
            )
            checkReactions(this.transactionComments)
        }
    }
}
