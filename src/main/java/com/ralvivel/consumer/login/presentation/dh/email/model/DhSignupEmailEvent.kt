/*
 * Defines the outcomes of the signup email step: a failure carrying its throwable, or navigation
 * to a destination id.
 */
package com.ralvivel.consumer.login.presentation.dh.email.model

sealed interface DhSignupEmailEvent {

    data class Error(val throwable: Throwable): DhSignupEmailEvent

    data class NavigateNext(val destId: Int): DhSignupEmailEvent
}
