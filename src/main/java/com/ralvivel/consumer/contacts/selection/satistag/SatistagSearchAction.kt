/*
 * Models the two user inputs that the satistag search screen reports.
 */
package com.ralvivel.consumer.contacts.selection.satistag

sealed interface SatistagSearchAction {
    data object OnSatistagContactClicked : SatistagSearchAction

    data class OnTextChanged(
        val query: String,
    ) : SatistagSearchAction
}
