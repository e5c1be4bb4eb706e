/*
 * Turns user actions on the reimbursement discover screen into one-time events for the UI. onUser
 * maps each action to a block, passed with viewModelScope to the base class's run, that sends an
 * event into a channel the screen collects through events. The next action first reads the flexben
 * profile and records analytics before choosing where to go. Repository and analytics are injected
 * in init, so they are set before any action can reach onUser.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.discover

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.reimbursement.discover.models.ReimbursementDiscoverAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.discover.models.ReimbursementDiscoverEvent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow

internal class ReimbursementDiscoverViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var analytics: FlexbenAnalytics

    init {
        DaggerFlexbenComponent.factory().create(
            appComponent = applicationComponent
        ).inject(viewModel = this)
    }
    /**
     * A default rendezvous channel: send suspends until the screen receives, and receiveAsFlow
     * hands each event to just one collector.
     */
    private val _events = Channel<ReimbursementDiscoverEvent>()
    val events: Flow<ReimbursementDiscoverEvent> = _events.receiveAsFlow()

    fun onUser(action: ReimbursementDiscoverAction) {
        when(action){
            ReimbursementDiscoverAction.FaqButtonPressed -> run(viewModelScope) {
                _events.send(ReimbursementDiscoverEvent.NavigateToFaq(articledId = 26645196914845L))
            }
            ReimbursementDiscoverAction.NextButtonPressed -> run(viewModelScope) {
                val userFlexben = flexbenRepository.getProfile()
                val creditAmount = userFlexben.credit

                // Only a credit whose available amount is exactly 0 shows the error dialog; a null
                // credit makes the comparison false, so it goes to categories like a positive
                // amount.
                if (creditAmount?.availableAmountUnit == 0L) {
                    analytics.trackReimbursementStartNoFlexbenAvailable()
                    _events.send(ReimbursementDiscoverEvent.ShowErrorDialog)
                } else {
                    analytics.trackReimbursementStartSuccess()
                    _events.send(ReimbursementDiscoverEvent.NavigateToCategories)
                }

            }
            ReimbursementDiscoverAction.BackButtonPressed -> run(viewModelScope) {
                _events.send(ReimbursementDiscoverEvent.NavigateBack)
            }
        }
    }
}
