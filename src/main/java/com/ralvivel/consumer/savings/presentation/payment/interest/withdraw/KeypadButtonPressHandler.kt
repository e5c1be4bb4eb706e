/*
 * Adapts a keypad's press callback by wrapping the given button type in KeypadButtonPressed and
 * forwarding it to onPaymentAction unchanged.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType

class KeypadButtonPressHandler(
    private val onPaymentAction: (NewPaymentAction) -> Unit,
) : (KeypadButtonType) -> Unit {

    override fun invoke(it: KeypadButtonType) =
        onPaymentAction(NewPaymentAction.KeypadButtonPressed(it))
}
