/*
 * Donation payment actions; Pay carries a single Long amount.
 */
package com.ralvivel.consumer.donations.payment

sealed interface DonationPaymentAction {

    data class Pay(val amount: Long) : DonationPaymentAction
}
