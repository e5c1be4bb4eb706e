/*
 * Fetches one donation by the id held in SavedStateHandle and publishes it as DonationThanksState.
 * The first fetch starts at construction, right after injection fills activeRepository, and each
 * Poll from the activity fetches again. firstLoad turns the first result into DonationLoaded and
 * every later one into DonationRefreshed. The replaying flow hands the latest of them to
 * collectors that subscribe late.
 */
package com.ralvivel.consumer.donations.thanks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.donations.di.DaggerDonationComponent
import com.ralvivel.consumer.donations.thanks.DonationThanksAction.Poll
import com.ralvivel.consumer.donations.thanks.DonationThanksState.DonationLoaded
import com.ralvivel.consumer.donations.thanks.DonationThanksState.DonationRefreshed
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DonationThanksViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository
    /**
     * Replays the latest state, so collectors that start after it is emitted still receive it.
     */
    private val _state = MutableSharedFlow<DonationThanksState>(replay = 1)
    /**
     * Read-only view of _state for the activity to collect.
     */
    val state: SharedFlow<DonationThanksState>
        get() = _state

    /**
     * Throws if the handle holds no DONATION_ID string, so the view model can't be built without
     * one.
     */
    private val donationId = savedStateHandle.get<String>("DONATION_ID")!!
    /**
     * True until the first response has been emitted.
     */
    private var firstLoad = true

    init {
        DaggerDonationComponent.factory().create(applicationComponent).inject(this)
        // Must follow inject, since downloadDonations reads activeRepository.
        downloadDonations(donationId)
    }

    fun onUser(action: DonationThanksAction) {
        when (action) {
            Poll -> downloadDonations(donationId)
        }
    }

    private fun downloadDonations(donationId: String) {
        run(viewModelScope) {
            val response = activeRepository.getDonationCoroutines(donationId)
            // firstLoad is cleared only after a response arrives and is emitted. If the first
            // fetch throws, the next successful poll still yields DonationLoaded.
            if (!firstLoad) {
                _state.emit(DonationRefreshed(response))
            } else {
                _state.emit(DonationLoaded(response))
                firstLoad = false
            }
        }
    }
}
