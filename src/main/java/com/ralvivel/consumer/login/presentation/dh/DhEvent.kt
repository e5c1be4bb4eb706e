/*
 * Events the dh screens emit: go to the next step, marked as signup or not, or jump to another
 * screen.
 */
package com.ralvivel.consumer.login.presentation.dh

sealed interface DhEvent {
    data class NavigateNext(val isSignup: Boolean) : DhEvent
    data object NavigateToStartup : DhEvent
    data object NavigateToWelcome : DhEvent
    data object NavigateToChangePin : DhEvent
}
