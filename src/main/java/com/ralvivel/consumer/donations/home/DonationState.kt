/*
 * Defines the screen states that the donations view model publishes, and splits a first load from
 * a silent poll refresh.
 */
package com.ralvivel.consumer.donations.home

import com.ralvivel.consumer.models.donations.DonationResponse

sealed interface DonationState {
    data object Loading : DonationState
    data object NoDonations : DonationState
    data class DonationLoaded(val currentDonation: DonationResponse, val totalSize: Int) : DonationState
    data class DonationRefreshed(val currentDonation: DonationResponse, val totalSize: Int) : DonationState
}
