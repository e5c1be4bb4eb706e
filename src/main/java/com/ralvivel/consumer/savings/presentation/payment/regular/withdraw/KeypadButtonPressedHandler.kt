/*
 * Forwards ordinary keypad presses to the injected callback as payment actions.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType

internal class KeypadButtonPressedHandler(
    private val onPaymentAction: (NewPaymentAction) -> Unit
) : (KeypadButtonType) -> Unit {
    override fun invoke(it: KeypadButtonType) {
        // The pressed button type is wrapped unchanged, and no press is filtered.
        onPaymentAction.invoke(NewPaymentAction.KeypadButtonPressed(it))
    }
}
