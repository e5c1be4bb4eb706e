/*
 * One-off actions for the donation screen; the only one opens payment for a donation.
 */
package com.ralvivel.consumer.donations.home

import com.ralvivel.consumer.models.donations.DonationResponse

sealed interface DonationEvent {
    data class GoToPayDonationWithShopId(val donation: DonationResponse) : DonationEvent
}
