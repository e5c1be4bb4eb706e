/*
 * Holds a button's Action state, starting at Hidden. click sets it to Hide from a coroutine in
 * viewModelScope and returns that Job.
 */
package com.ralvivel.consumer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ButtonStateViewModel : ViewModel() {
    private val _buttonState = MutableStateFlow<Action>(Action.Hidden)
    val buttonState: StateFlow<Action> = _buttonState

    fun click(): Job =
        viewModelScope.launch {
            // StateFlow ignores a value equal to the current one, so repeated clicks notify
            // collectors only once.
            _buttonState.emit(Action.Hide)
        }
}
