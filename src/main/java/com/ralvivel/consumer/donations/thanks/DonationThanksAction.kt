/*
 * Actions the thank-you screen sends its view model; Poll requests a fresh fetch of the donation.
 */
package com.ralvivel.consumer.donations.thanks

sealed class DonationThanksAction {
    object Poll : DonationThanksAction()
}
