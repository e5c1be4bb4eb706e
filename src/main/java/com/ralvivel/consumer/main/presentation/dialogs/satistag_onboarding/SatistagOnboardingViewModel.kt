/*
 * Backs an onboarding bottom sheet: it logs an analytics event when created, and for each user
 * action it logs a response label and emits a one-shot navigation or dismiss event. The screen
 * collects those events from a channel. Injection in the initializer has to finish before any
 * analytics call.
 */
package com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.home.analytics.HomeAnalytics
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SatistagOnboardingViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        private const val RESPONSE_CANCEL = "cancel"
        private const val RESPONSE_DISMISS = "dismiss"
        private const val RESPONSE_CONFIRM = "confirm"
    }

    @Inject
    lateinit var analytics: HomeAnalytics

    /**
     * A default Channel is rendezvous, so send suspends until a collector receives; that is why
     * each send runs in viewModelScope. With receiveAsFlow, each event reaches only one collector.
     */
    private val _events = Channel<SatistagOnboardingEvent>()
    internal val events: Flow<SatistagOnboardingEvent> = _events.receiveAsFlow() //Hot event

    init {
        // Fills the lateinit analytics field; it must run before the next line, or reading
        // analytics throws.
        DaggerMainComponent.factory().create(applicationComponent).inject(this)
        analytics.trackSatistagBottomSheetAppears()
    }

    fun onUser(action: SatistagOnboardingAction) {
        when(action) {
            SatistagOnboardingAction.OnConfirmClicked -> {
                analytics.trackSatistagBottomSheetResponse(RESPONSE_CONFIRM)
                viewModelScope.launch {
                    _events.send(SatistagOnboardingEvent.NavigateToEdit)
                }
            }
            // Leads to the same Dismiss event as OnDismiss, but logs a different response label.
            SatistagOnboardingAction.OnNotNowClicked -> {
                analytics.trackSatistagBottomSheetResponse(RESPONSE_CANCEL)
                viewModelScope.launch {
                    _events.send(SatistagOnboardingEvent.Dismiss)
                }
            }
            SatistagOnboardingAction.OnDismiss -> {
                analytics.trackSatistagBottomSheetResponse(RESPONSE_DISMISS)
                viewModelScope.launch { _events.send(SatistagOnboardingEvent.Dismiss) }
            }
        }
    }

}
