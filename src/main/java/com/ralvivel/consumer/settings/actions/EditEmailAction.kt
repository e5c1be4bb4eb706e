/*
 * Email edit events, each holding only a single email string.
 */
package com.ralvivel.consumer.settings.actions

sealed class EditEmailAction {
    data class Updating(val email: String) : EditEmailAction()
    data class Update(val email: String) : EditEmailAction()
}
