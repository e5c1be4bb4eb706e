package com.ralvivel.consumer.main.presentation.dialogs.activation.models

/**
 * User events from the activation state sheet.
 */
sealed interface ActivationAction {

    data object Init : ActivationAction
}
