/*
 * Forwards keypad long-presses to the injected callback as payment actions.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType

/**
 * Being a function type, an instance can be passed as a keypad lambda.
 */
internal class KeypadButtonLongPressedHandler(
    private val onPaymentAction: (NewPaymentAction) -> Unit
) : (KeypadButtonType) -> Unit {
    override fun invoke(it: KeypadButtonType) {
        onPaymentAction.invoke(NewPaymentAction.KeypadButtonLongPressed(it))
    }
}
