/*
 * Maps a help click to one navigation event, either chatbot or general support, according to a
 * configuration flag. The constructor injects the configuration repository. onUser reads the flag
 * inside viewModelScope and sends the event through a channel, which the UI collects as events.
 */
package com.ralvivel.consumer.login.presentation.dh.createpin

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

class DhSignupChoosePinViewModel(
    applicationComponent: ApplicationComponent,
    archExceptionHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Rendezvous channel: send suspends until a collector receives, so no event is lost while
     * nothing collects. With receiveAsFlow, each event reaches just one collector.
     */
    private val _events = Channel<DhSignupChoosePinEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Injects the lateinit configRepository during construction. Any read before injection would
     * throw.
     */
    init {
        DaggerStartUpComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: DhSignupChoosePinAction) {
        when (action) {

            DhSignupChoosePinAction.HelpClicked -> {
                viewModelScope.launch {

                    // The flag is read again on each click rather than cached.
                    if (configRepository.chatBotSupport) {
                        _events.send(DhSignupChoosePinEvent.NavigateToChatBot)
                    } else {
                        _events.send(DhSignupChoosePinEvent.NavigateToGeneralSupport)
                    }
                }
            }
        }
    }
}
