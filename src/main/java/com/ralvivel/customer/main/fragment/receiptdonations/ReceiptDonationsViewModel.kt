/*
 * Resolves which donation a cash-back payment should go to and reports the outcome as a one-shot
 * state. When the screen was opened with a donation id, that donation is fetched alone. Otherwise
 * the full list is fetched and its first entry is used. The result becomes either a pay-with-shop
 * state or NoDonations, emitted on a SharedFlow that the view collects.
 */
package com.ralvivel.customer.main.fragment.receiptdonations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.fragment.receiptdonations.action.ReceiptDonationAction
import com.ralvivel.customer.main.fragment.receiptdonations.state.ReceiptDonationState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ReceiptDonationsViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by applicationComponent.inject in init; it must be set before any action is handled.
     */
    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * A default MutableSharedFlow has no replay, so a state emitted while nothing collects is
     * lost.
     */
    private val _state = MutableSharedFlow<ReceiptDonationState>()
    val state: SharedFlow<ReceiptDonationState>
        get() = _state

    /**
     * Null when the arguments carry no DONATION_ID, which switches the fetch to the full list.
     */
    private val donationId: String? = savedStateHandle["DONATION_ID"]

    private var currentDonation: DonationResponse? = null

    init {
        applicationComponent.inject(this)
    }

    private fun downloadDonationsAndPay(donationId: String?, transaction: Transaction) {
        run(viewModelScope) {
            val donationWithCount = if (donationId == null) {
                val donationResponse =
                    activeRepository.getDonationsCoroutines()
                // For example, a list of three donations yields the first one and a count of 3; an
                // empty or null list yields null and 0, so NoDonations is emitted.
                val response = donationResponse.data?.firstOrNull()
                val count = (donationResponse.data?.size) ?: 0
                response to count
            } else {
                val donationResponse =
                    activeRepository.getDonationCoroutines(donationId)
                // A single fetch always counts as 1. A null result, or one with no shopId, leads
                // to NoDonations below.
                donationResponse to 1
            }
            // Kept even when null, so it always reflects the last fetch.
            currentDonation = donationWithCount.first
            val donation = currentDonation
            val shopId = donation?.shopId
            if (donationWithCount.second > 0 && donation != null && shopId != null) {
                // A donation that is null or has no shopId falls through to NoDonations. For
                // example, a list of one donation with no shopId emits NoDonations.
                _state.emit(
                    ReceiptDonationState.GoToPayDonationWithShopId(
                        donation,
                        shopId,
                        transaction
                    )
                )
            } else {
                _state.emit(ReceiptDonationState.NoDonations)
            }
        }
    }

    fun onUser(action: ReceiptDonationAction) {
        when (action) {
            is ReceiptDonationAction.DonateCashBack -> {
                downloadDonationsAndPay(donationId, action.transaction)
            }
        }
    }

}
