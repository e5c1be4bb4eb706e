/*
 * Carries the transaction whose cashback the user chooses to donate.
 */
package com.ralvivel.customer.main.fragment.receiptdonations.action

import com.ralvivel.consumer.models.payment.Transaction

sealed class ReceiptDonationAction {

    data class DonateCashBack(val transaction: Transaction) : ReceiptDonationAction()
}
