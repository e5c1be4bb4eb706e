/*
 * Adapts a keypad's long-press callback by wrapping the given button type in
 * KeypadButtonLongPressed and forwarding it to onPaymentAction.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType

class KeypadButtonLongPressHandler(
    private val onPaymentAction: (NewPaymentAction) -> Unit,
) : (KeypadButtonType) -> Unit {

    override fun invoke(it: KeypadButtonType) =
        onPaymentAction(NewPaymentAction.KeypadButtonLongPressed(it))
}
