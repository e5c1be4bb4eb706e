/*
 * A sealed event type with one member, Finish, so a when over it needs only one branch to be
 * exhaustive.
 */
package com.ralvivel.consumer.liveselfie.presentation.active.model

sealed interface ConfirmLiveSelfieEvent {
    data object Finish : ConfirmLiveSelfieEvent
}
