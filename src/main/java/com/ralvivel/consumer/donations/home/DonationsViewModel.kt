/*
 * Backs the donations screen with a view model. Dagger injects the repository in init, and the
 * first download then starts. Each user action either reloads with a Loading state, polls quietly,
 * or sends a one-off pay event. The last fetched donation is kept in a field, and the pay action
 * reads it from there.
 */
package com.ralvivel.consumer.donations.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.donations.di.DaggerDonationComponent
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DonationsViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var activeRepository: ActiveRepository

    private var currentDonation: DonationResponse? = null

    /**
     * Replay of 3 lets a collector that subscribes late still receive the recent sequence, for
     * example Loading followed by DonationLoaded.
     */
    private val _state = MutableSharedFlow<DonationState>(replay = 3)
    val state = _state.asSharedFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects the event, and
     * each event is delivered only once.
     */
    private val _events: Channel<DonationEvent> = Channel()
    val events = _events.receiveAsFlow()

    /**
     * A null id means no single donation was requested, so the whole list is fetched and its first
     * entry is shown.
     */
    private val donationId = savedStateHandle.get<String>("DONATION_ID")

    /**
     * Injection must run before downloadDonations, because reading the lateinit activeRepository
     * earlier would throw.
     */
    init {
        DaggerDonationComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
        downloadDonations(donationId)
    }

    fun onUser(action: DonationAction) {
        when (action) {
            DonationAction.InitData -> downloadDonations(donationId)
            // Passing false skips Loading and reports the result as DonationRefreshed.
            DonationAction.Poll -> downloadDonations(donationId, false)
            DonationAction.TapPay -> {
                viewModelScope.launch {
                    // If no donation has loaded yet, the tap does nothing.
                    currentDonation?.let { donation ->
                        _events.send(DonationEvent.GoToPayDonationWithShopId(donation))
                    }
                }
            }
        }
    }

    private fun downloadDonations(donationId: String?, isInitData: Boolean = true) {
        run(viewModelScope) {
            if (isInitData)
                _state.emit(DonationState.Loading)
            // With no id, a list of 4 yields its first item and a size of 4, while empty or null
            // data yields size 0. With an id, the size is always 1.
            val (currentDonation, size) = if (donationId == null) {
                val response = activeRepository.getDonationsCoroutines()
                Pair(response.data?.firstOrNull(), response.data?.size ?: 0)
            } else {
                val response = activeRepository.getDonationCoroutines(donationId)
                Pair(response, 1)
            }

            // The donation is stored before the state is emitted, so TapPay acts on the newest
            // result.
            this@DonationsViewModel.currentDonation = currentDonation
            // A size of 0 maps to NoDonations; any size above 0 leads to a non-null assertion on
            // the donation.
            if (size > 0) {
                if (isInitData) {
                    _state.emit(
                        DonationState.DonationLoaded(
                            currentDonation!!, size
                        )
                    )
                } else {
                    _state.emit(
                        DonationState.DonationRefreshed(
                            currentDonation!!, size
                        )
                    )
                }

            } else _state.emit(
                DonationState.NoDonations
            )
        }
    }
}
