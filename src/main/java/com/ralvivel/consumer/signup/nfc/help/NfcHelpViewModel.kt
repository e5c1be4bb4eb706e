/*
 * Turns a retry press into a one-shot NfcEvent.ShowNfcScanner for whoever collects events.
 */
package com.ralvivel.consumer.signup.nfc.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.signup.nfc.NfcEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class NfcHelpViewModel() : ViewModel() {

    /**
     * Rendezvous channel: each send suspends until one collector takes the event, so no event is
     * replayed.
     */
    private val _events: Channel<NfcEvent> = Channel()
    val events: Flow<NfcEvent> = _events.receiveAsFlow()

    fun onRetryPressed() {
        viewModelScope.launch {
            _events.send(NfcEvent.ShowNfcScanner)
        }
    }
}
