/*
 * Separate, single-purpose state updates rather than one combined snapshot, so each update
 * replaces only its own piece of the screen.
 */
package com.ralvivel.consumer.signup.nameandsurname.model

sealed interface NameAndSurnameState {

    data class UpdateNameAndSurname(
        val name: String,
        val surname: String
    ) : NameAndSurnameState

    data class UpdatePersonalInfo(
        val name: String,
        val middleName: String,
        val lastName: String,
    ) : NameAndSurnameState

    data class MiddleNameCaptionVisible(
        val isVisible: Boolean
    ) : NameAndSurnameState

    data class ShowFab(
        val isVisible: Boolean
    ) : NameAndSurnameState

    /**
     * Because error defaults to null, an Error can be emitted without any cause attached.
     */
    data class Error(
        val error: Throwable? = null
    ) : NameAndSurnameState
}
