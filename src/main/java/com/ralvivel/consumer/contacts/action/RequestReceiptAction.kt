/*
 * Single sealed action for receipt requests: deleting one by transaction id.
 */
package com.ralvivel.consumer.contacts.action

sealed class RequestReceiptAction {
    data class Delete(val transactionId: String): RequestReceiptAction()
}
