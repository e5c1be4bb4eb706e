/*
 * Keeps one process-wide NFC emulation status that observers collect as a StateFlow. onAction
 * moves it to loading on select, then to success or error.
 */
package com.ralvivel.customer.hce

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object NfcHceStateHolder {
    private val _state = MutableStateFlow(NfcHceState())
    val state: StateFlow<NfcHceState> = _state.asStateFlow()

    fun onAction(action: NfcHceAction) {
        when (action) {
            NfcHceAction.Select -> _state.update {
                it.copy(message = "Connection in progress...", loading = true)
            }

            is NfcHceAction.Success -> _state.update {
                it.copy(message = "Done ${action.amount?.toStringWithDecimalsIfAny() ?: ""}", loading = false, error = false, success = true)
            }

            is NfcHceAction.Error -> if (!state.value.success) _state.update {
                it.copy(loading = false, error = true, message = action.message)
            }
        }
    }
}
