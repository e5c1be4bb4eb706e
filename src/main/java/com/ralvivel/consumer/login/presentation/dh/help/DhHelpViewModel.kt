/*
 * Turns help-screen actions into one-shot navigation events and exposes them as a Flow. The init
 * block fills configRepository from a startup component built on the application component, so the
 * repository is ready before any onUser call. Each NavigateToSupport launches a coroutine that
 * reads the chat bot flag and sends the matching event.
 */
package com.ralvivel.consumer.login.presentation.dh.help

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DhHelpViewModel(
    applicationComponent: ApplicationComponent,
    archExceptionHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Default rendezvous channel: send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val _events = Channel<DhHelpEvent>()

    val events: Flow<DhHelpEvent> = _events.receiveAsFlow()

    init {
        // Must run here, before onUser can be called; reading the lateinit configRepository
        // earlier throws UninitializedPropertyAccessException.
        val startUpComponent = DaggerStartUpComponent.factory().create(applicationComponent)
        startUpComponent.inject(this)
    }

    fun onUser(action: DhHelpAction) {
        when(action) {
            // Routes to the chat bot when enabled in config, otherwise to general support
            DhHelpAction.NavigateToSupport -> viewModelScope.launch {
                if (configRepository.chatBotSupport) {
                    _events.send(DhHelpEvent.NavigateToChatBot)
                } else {
                    _events.send(DhHelpEvent.NavigateToGeneralSupport)
                }
            }
        }
    }
}
