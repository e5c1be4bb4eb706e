/*
 * Decides where a support request from the signup help sheet should go. When onUser gets
 * NavigateToSupport, it launches a coroutine that reads chatBotSupport from the injected
 * ConfigRepository. It then sends NavigateToChatBot or NavigateToGeneralSupport into a channel,
 * which the fragment collects as events.
 */
package com.ralvivel.consumer.signup.help

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SignupHelpViewModel(
    applicationComponent: ApplicationComponent,
    archExceptionHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The channel has no buffer, so send suspends until the fragment collects, and each event
     * reaches only one collector.
     */
    private val _events = Channel<SignupHelpEvent>()
    val events: Flow<SignupHelpEvent> = _events.receiveAsFlow()

    /**
     * Injection runs during construction, so configRepository is set before onUser can read it.
     */
    init {
        DaggerSignupComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    @Inject
    lateinit var configRepository: ConfigRepository

    fun onUser(action: SignupHelpAction) {
        when(action) {
            SignupHelpAction.NavigateToSupport -> {
                viewModelScope.launch {
                    if (configRepository.chatBotSupport)
                        _events.send(SignupHelpEvent.NavigateToChatBot)
                    else
                        _events.send(SignupHelpEvent.NavigateToGeneralSupport)
                }
            }
        }
    }
}
