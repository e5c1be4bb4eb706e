/*
 * Donation home actions as singleton objects; the sealed class makes a when over DonationAction
 * exhaustive.
 */
package com.ralvivel.consumer.donations.home

sealed class DonationAction {
    object InitData : DonationAction()
    object TapPay : DonationAction()

    object Poll: DonationAction()

}
