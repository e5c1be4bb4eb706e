/*
 * Two states: the first fetched donation, which fills the whole screen, and later refetches, which
 * update only its counter.
 */
package com.ralvivel.consumer.donations.thanks

import com.ralvivel.consumer.models.donations.DonationResponse

sealed class DonationThanksState {
    class DonationLoaded(val currentDonation: DonationResponse) : DonationThanksState()
    class DonationRefreshed(val currentDonation: DonationResponse) : DonationThanksState()
}
