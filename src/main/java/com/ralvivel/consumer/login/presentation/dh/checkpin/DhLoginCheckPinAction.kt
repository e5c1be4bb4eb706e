/*
 * User actions that DhLoginCheckPinViewModel.onUser accepts and handles.
 */
package com.ralvivel.consumer.login.presentation.dh.checkpin

sealed class DhLoginCheckPinAction {
    data object HelpClicked : DhLoginCheckPinAction()
}
