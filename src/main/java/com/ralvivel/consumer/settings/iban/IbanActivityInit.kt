package com.ralvivel.consumer.settings.iban

import com.ralvivel.consumer.settings.iban.models.IbanAction

/**
 * Started from [IbanActivity.onCreate]: tells the view model to initialise,
 * passing whether the screen was opened from the registration flow.
 */
internal fun IbanActivity.dispatchInit(
    isFromRegistration: Boolean,
) {
    // Wraps the flag in a single Init action and sends nothing else.
    viewModel.onUser(
        IbanAction.Init(isFromRegistration)
    )
}
