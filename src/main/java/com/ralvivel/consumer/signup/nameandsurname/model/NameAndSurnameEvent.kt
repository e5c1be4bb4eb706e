/*
 * A one-shot navigation event carrying a destination id and whether to clear the back stack.
 */
package com.ralvivel.consumer.signup.nameandsurname.model

sealed interface NameAndSurnameEvent {

    data class NavigateNext(
        val destinationId: Int,
        val clearBackStack: Boolean
    ) : NameAndSurnameEvent
}
