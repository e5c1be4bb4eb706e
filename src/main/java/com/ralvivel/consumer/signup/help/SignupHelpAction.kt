/*
 * User actions the signup help sheet hands to its view model.
 */
package com.ralvivel.consumer.signup.help

sealed class SignupHelpAction {
    data object NavigateToSupport: SignupHelpAction()
}
