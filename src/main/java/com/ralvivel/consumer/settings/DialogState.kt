/*
 * Closed set of settings dialogs; a value names one dialog or toast, or None.
 */
package com.ralvivel.consumer.settings

sealed interface DialogState {
    data object None : DialogState
    data object PhotoPicker : DialogState
    data object PhotoUpdatedToast : DialogState
    data object Logout : DialogState
    data object AccountNotVerified: DialogState
}
