/*
 * Turns a help click into a single navigation event, choosing between chatbot and general support
 * from a configuration flag. Construction injects the configuration repository. onUser then reads
 * the flag and sends the chosen event through a channel that the UI collects as events.
 */
package com.ralvivel.consumer.login.presentation.dh.checkpin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class DhLoginCheckPinViewModel(
    applicationComponent: ApplicationComponent,
    archExceptionHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Rendezvous channel: each send suspends until a collector takes the event, so an event waits
     * rather than being dropped. receiveAsFlow gives each event to just one collector.
     */
    private val _events = Channel<DhLoginCheckPinEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Fills the lateinit configRepository while the object is built, before onUser can read it.
     */
    init {
        DaggerStartUpComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: DhLoginCheckPinAction) {
        when (action) {
            DhLoginCheckPinAction.HelpClicked -> {
                viewModelScope.launch {
                    // The flag is read on every click, so a config change takes effect on the next
                    // click.
                    if (configRepository.chatBotSupport) {
                        _events.send(DhLoginCheckPinEvent.NavigateToChatBot)
                    } else {
                        _events.send(DhLoginCheckPinEvent.NavigateToGeneralSupport)
                    }
                }
            }
        }
    }
}
