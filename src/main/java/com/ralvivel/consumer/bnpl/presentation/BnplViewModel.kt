/*
 * Holds the state of the BNPL flow. It reads navigation arguments from SavedStateHandle, injects
 * analytics and configuration through a Dagger component, and publishes a StateFlow with the start
 * destination, origins and chatbot flag. User actions arrive through onUser, which records
 * analytics and, for the FAQ action, sends a one-shot event on a channel exposed as a Flow.
 */
package com.ralvivel.consumer.bnpl.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.bnpl.di.DaggerBnplComponent
import com.ralvivel.consumer.bnpl.presentation.navigation.BnplDestination
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class BnplViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    /**
     * Set by the Dagger injection in init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bnplAnalytics: BnplAnalytics

    @Inject
    lateinit var configRepository: ConfigRepository

    // Retrieve the navigation arguments
    private val settlementId: String? = savedStateHandle["SETTLEMENT_ID"]
    /**
     * A missing origin argument becomes an empty string, so the state holds non-null origins.
     */
    val homeOrigin: String = savedStateHandle["home_origin"] ?: ""
    val detailOrigin: String = savedStateHandle["detail_origin"] ?: ""

    /**
     * A default Channel has no buffer, so send suspends until a collector of events receives the
     * event. receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<BnplEvent>()
    val events: Flow<BnplEvent> = _events.receiveAsFlow()

    private val _uiState = MutableStateFlow(BnplState())
    val uiState: StateFlow<BnplState> = _uiState.asStateFlow()

    init {
        // Inject the component
        DaggerBnplComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        // With a settlement ID the flow starts on the detail screen for that ID; otherwise it
        // starts on Home. The lazy value is read right away in the update below.
        val destination = lazy {
            settlementId?.let {
                BnplDestination.Detail(
                    id = it,
                    origin = detailOrigin,
                )
            } ?: BnplDestination.Home
        }

        _uiState.update {
            it.copy(
                startDestination = destination.value,
                homeOrigin = homeOrigin,
                detailOrigin = detailOrigin,
                isChatBotSupported = configRepository.chatBotSupport,
            )
        }
    }

    fun onUser(action: BnplActions) {
        when (action) {
            BnplActions.NavigateToFaq -> {
                bnplAnalytics.trackBnplRefundInfo("learn_more")
                run(viewModelScope) { _events.send(BnplEvent.NavigateToFaq) }
            }

            // Close only records analytics and sends no event.
            BnplActions.Close -> {
                bnplAnalytics.trackBnplRefundInfo("close")
            }
        }
    }
}
