/*
 * Screen states for receipt donations: loading, no donations available, or going to pay a donation
 * with its shop ID and originating transaction.
 */
package com.ralvivel.customer.main.fragment.receiptdonations.state

import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.models.payment.Transaction

sealed class ReceiptDonationState {

    object Loading : ReceiptDonationState()

    object NoDonations : ReceiptDonationState()

    class GoToPayDonationWithShopId(
        val currentDonation: DonationResponse,
        val shopId: String,
        val transaction: Transaction
    ) : ReceiptDonationState()
}
