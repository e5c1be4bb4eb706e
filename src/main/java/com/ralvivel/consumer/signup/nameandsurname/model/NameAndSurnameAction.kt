/*
 * The sealed set of inputs the name and surname screen can send, so a when over them must handle
 * every case. Text changes carry the new field value. Focus changes carry whether the field now
 * has focus.
 */
package com.ralvivel.consumer.signup.nameandsurname.model

sealed interface NameAndSurnameAction {

    data object Init : NameAndSurnameAction

    data class FirstNameChanged(
        val firstName: String
    ) : NameAndSurnameAction

    data class MiddleNameChanged(
        val middleName: String
    ) : NameAndSurnameAction

    data class LastNameChanged(
        val lastName: String
    ) : NameAndSurnameAction

    /**
     * The payload is only a Boolean, so the action type alone tells which field's focus changed.
     */
    data class FirstNameFocusChanged(
        val hasFocus: Boolean
    ) : NameAndSurnameAction

    data class MiddleNameFocusChanged(
        val hasFocus: Boolean
    ) : NameAndSurnameAction

    data class LastNameFocusChanged(
        val hasFocus: Boolean
    ) : NameAndSurnameAction

    data object NextButtonPressed : NameAndSurnameAction

    data object TitleLongClicked : NameAndSurnameAction
}
