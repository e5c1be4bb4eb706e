/*
 * Startup inputs: the initial trigger and the login screen's result code.
 */
package com.ralvivel.customer.main.startup

sealed interface StartupAction {

    data object Init : StartupAction

    data class LoginResultReceived(val resultCode: Int) : StartupAction
}
