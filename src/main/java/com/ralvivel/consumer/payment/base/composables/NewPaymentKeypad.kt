package com.ralvivel.consumer.payment.base.composables

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad

/**
 * The payment keypad that reports its taps and long presses as payment actions.
 */
@Composable
fun NewPaymentKeypad(onAction: (NewPaymentAction) -> Unit) {
    PaymentKeypad(
        onButtonPressed = { onAction(NewPaymentAction.KeypadButtonPressed(it)) },
        onLongButtonPressed = { onAction(NewPaymentAction.KeypadButtonLongPressed(it)) },
    )
}
