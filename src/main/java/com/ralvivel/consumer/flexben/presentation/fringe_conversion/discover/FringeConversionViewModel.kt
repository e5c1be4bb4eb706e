/*
 * Drives the fringe conversion discover screen. The Init action loads the flexben profile, caches
 * it, and publishes a loading flag and formatted fringe limits through a StateFlow. Button actions
 * become one-shot events sent over a channel. The Next action reads the cached profile and chooses
 * between an empty-wallet error, a fringe-limit error, or navigation to payment. Dependencies are
 * injected in the init block, so they are set before any action is handled.
 */
package com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.models.FringeConversionAction
import com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.models.FringeConversionEvent
import com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.models.FringeConversionState
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenProfile
import com.ralvivel.shared.flexben.ui.extensions.getFormattedFringeLimitChildrenAmountUnit
import com.ralvivel.shared.flexben.ui.extensions.getFormattedFringeLimitDefaultAmountUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class FringeConversionViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    /**
     * Filled by the Dagger component in the init block, like the repository below.
     */
    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    private val _state = MutableStateFlow(FringeConversionState())
    val state: StateFlow<FringeConversionState> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until the screen's collector takes
     * the event. Each event is delivered once to a single collector.
     */
    private val _events = Channel<FringeConversionEvent>()
    val events: Flow<FringeConversionEvent> = _events.receiveAsFlow()

    /**
     * Built from the navigation arguments held in the SavedStateHandle. Its productId is passed on
     * when navigating to payment.
     */
    private val route = savedStateHandle.toRoute<FlexbenDestination.FringeConversion>()
    /**
     * Stays null until Init succeeds. A null value is read as zero by the Next checks.
     */
    private var flexbenProfile: FlexbenProfile? = null

    init {
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: FringeConversionAction) {
        when (action) {
            FringeConversionAction.Init -> {
                run(
                    viewModelScope,
                    {
                        // Loading is shown before the fetch and cleared on both the success path
                        // and the failure path.
                        _state.update { it.copy(isLoading = true) }
                        flexbenProfile = flexbenRepository.getProfile()
                        // If the profile, credit or constraints is null, both limit texts become
                        // empty strings.
                        _state.update {
                            it.copy(
                                isLoading = false,
                                fringeLimitDefaultAmountUnit = flexbenProfile?.credit?.constraints?.getFormattedFringeLimitDefaultAmountUnit().orEmpty(),
                                fringeLimitChildrenAmountUnit = flexbenProfile?.credit?.constraints?.getFormattedFringeLimitChildrenAmountUnit().orEmpty()
                            )
                        }
                    }
                ) { exception ->
                    _state.update { it.copy(isLoading = false) }
                    // The failure is passed to the same handler the BaseViewModel receives, and
                    // the state keeps its earlier limit texts.
                    activityErrorHandler(BaseViewModel.ExceptionData(exception))
                }
            }

            FringeConversionAction.BackButtonPressed -> {
                // The send runs in a coroutine because sending on the channel suspends.
                run(viewModelScope) { _events.send(FringeConversionEvent.NavBack) }
            }

            FringeConversionAction.FaqButtonPressed -> {
                run(viewModelScope) { _events.send(FringeConversionEvent.NavToFaq(26645716687517L)) }
            }

            FringeConversionAction.NextButtonPressed -> {
                onNextButtonPressed()
            }

            FringeConversionAction.InfoClicked -> {
                // Only tracked, with no event sent to the screen.
                analytics.trackFlexbenConvertInfo()
            }
        }
    }

    /**
     * The checks run in order, so an empty wallet takes precedence. For example,
     * availableAmountUnit 0 with fringeAvailableAmountUnit 0 gives ShowEmptyWalletError. If Init
     * has not finished or failed, the null profile also gives ShowEmptyWalletError.
     */
    private fun onNextButtonPressed() {
        run(viewModelScope) {
            when {
                (flexbenProfile?.credit?.availableAmountUnit ?: 0L) <= 0L -> {
                    analytics.trackFlexbenFringeNextNoFlexbenAvailable()
                    _events.send(FringeConversionEvent.ShowEmptyWalletError)
                }
                (flexbenProfile?.credit?.fringeAvailableAmountUnit ?: 0L) <= 0L -> {
                    analytics.trackFlexbenFringeNextLimitReached()
                    _events.send(FringeConversionEvent.ShowFringeLimitError)
                }
                else -> {
                    analytics.trackFlexbenFringeNext()
                    _events.send(FringeConversionEvent.NavToPayment(route.productId))
                }
            }
        }
    }
}
