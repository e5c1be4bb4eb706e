/*
 * User actions that DhSignupChoosePinViewModel.onUser accepts and handles.
 */
package com.ralvivel.consumer.login.presentation.dh.createpin

sealed class DhSignupChoosePinAction {
    data object HelpClicked : DhSignupChoosePinAction()
}
