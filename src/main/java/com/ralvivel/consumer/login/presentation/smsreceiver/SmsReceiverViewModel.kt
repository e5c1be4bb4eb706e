/*
 * Passes SMS text from a broadcast to the screen as a flow, and logs the SMS start event once the
 * startup component has injected analytics.
 */
package com.ralvivel.consumer.login.presentation.smsreceiver

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.login.domain.StartupAnalytics
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SmsReceiverViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (exception: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var analytics: StartupAnalytics

    /**
     * Unbuffered channel: each message goes to one collector, and send suspends until it is
     * collected.
     */
    private val _message = Channel<String>()
    val message: Flow<String> = _message.receiveAsFlow()

    init {
        // Must run before analytics is read; the lateinit field would otherwise throw.
        DaggerStartUpComponent.factory().create(applicationComponent).inject(this)

        analytics.trackSmsStart()
    }

    fun onSmsBroadcastReceived(message: String) {
        // Launched because send can suspend; the coroutine is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            _message.send(message)
        }
    }
}
