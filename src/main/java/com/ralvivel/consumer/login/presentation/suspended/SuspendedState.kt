/*
 * States the suspended view model emits; ProfileRefreshed ends the screen's refresh spinner.
 */
package com.ralvivel.consumer.login.presentation.suspended

sealed interface SuspendedState {
    data object ProfileRefreshed : SuspendedState
}
