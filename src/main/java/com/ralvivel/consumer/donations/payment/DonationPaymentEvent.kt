/*
 * Donation payment events; PaymentBlocked is the only event declared.
 */
package com.ralvivel.consumer.donations.payment

sealed class DonationPaymentEvent {

    data object PaymentBlocked : DonationPaymentEvent()
}
