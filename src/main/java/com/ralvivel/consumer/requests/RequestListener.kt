/*
 * Declares the callbacks for acting on requests: reminding, deleting and commenting by transaction
 * id, plus notices once each action has finished.
 */
package com.ralvivel.consumer.requests

import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.contacts.Contact

interface RequestListener {
    fun onReminded()
    fun onDeleted()
    fun addReminder(transactionId: String)
    fun deleteRequest(transactionId: String)
    fun onShowCommentDialog(paymentItem: RequestPaymentItem, contact: Contact)
    fun onAddComment(transactionId: String, comment: String)
    fun commentAdded()
}
