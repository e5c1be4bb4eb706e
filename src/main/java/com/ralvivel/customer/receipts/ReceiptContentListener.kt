/*
 * Declares the callbacks a receipt screen uses to move onward, go back or dismiss itself.
 */
package com.ralvivel.customer.receipts

import com.ralvivel.consumer.models.payment.Transaction

interface ReceiptContentListener {

    fun goToMoneyInMonth(transaction: Transaction)

    fun goToDetail()

    fun goBack(): Boolean

    fun forceDismiss()

}
