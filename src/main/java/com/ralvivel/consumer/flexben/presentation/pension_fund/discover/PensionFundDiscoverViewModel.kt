/*
 * Drives the pension-fund discover screen: actions come in through onUser and leave as one-time
 * events on a channel that the screen collects. Dependencies are field-injected in init, so the
 * lateinit repository and analytics fields are set before onUser can be called. The start button
 * reads the profile's credit. It then either asks for an error dialog or navigates on with the
 * productId from the navigation route.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.discover

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.pension_fund.discover.model.PensionFundDiscoverAction
import com.ralvivel.consumer.flexben.presentation.pension_fund.discover.model.PensionFundDiscoverEvent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class PensionFundDiscoverViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var analytics: FlexbenAnalytics

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector receives.
     * receiveAsFlow gives each event to a single collector and never replays it.
     */
    private val _events = Channel<PensionFundDiscoverEvent>()
    val events: Flow<PensionFundDiscoverEvent> = _events.receiveAsFlow()

    /**
     * Read once at construction from the typed route arguments kept in the saved state.
     */
    private val productId = savedStateHandle.toRoute<FlexbenDestination.PensionFundDiscover>().productId

    init {
        DaggerFlexbenComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: PensionFundDiscoverAction) {
        when (action) {
            PensionFundDiscoverAction.ButtonClicked -> {
                run(viewModelScope) {
                    val credit = flexbenRepository.getProfile().credit

                    // Only a known credit with exactly zero available units blocks: 0 shows the
                    // dialog, while 5 or a null credit navigates on.
                    if (credit != null && credit.availableAmountUnit == 0L) {
                        analytics.trackFlexbenPensionStartNoFlexbenAvailable()
                        _events.send(PensionFundDiscoverEvent.ShowErrorDialog)
                    } else {
                        analytics.trackFlexbenPensionStartSuccess()
                        _events.send(PensionFundDiscoverEvent.NavigateToSelectPensionFund(productId))
                    }
                }
            }

            PensionFundDiscoverAction.BackButtonPressed -> {
                run(viewModelScope) { _events.send(PensionFundDiscoverEvent.NavigateBack) }
            }

            PensionFundDiscoverAction.FaqClicked -> {
                run(viewModelScope) { _events.send(PensionFundDiscoverEvent.NavigateToFaq(articleId = 26627725515293)) }
            }

            // Only tracks the tap; no event is sent, and it is not wrapped in run(viewModelScope).
            PensionFundDiscoverAction.NoPensionFundClicked -> {
                analytics.trackFlexbenRevert()
            }
        }
    }
}
