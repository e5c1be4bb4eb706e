package com.ralvivel.consumer.settings.iban

import com.ralvivel.consumer.settings.iban.models.IbanAction

/**
 * Function reference to [IbanViewModel.onUser], used by [IbanActivity.onCreate].
 */
internal class IbanActivityUserAction(
    private val viewModel: IbanViewModel,
) : (IbanAction) -> Unit {

    override fun invoke(
        action: IbanAction
    ) {
        // Holds the view model directly, so no activity reference is captured.
        viewModel.onUser(action)
    }
}
