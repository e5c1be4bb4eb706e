/*
 * Models keypad input for a payment screen as actions, telling a normal press apart from a long
 * press.
 */
package com.ralvivel.consumer.payment.base.model

import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType

interface NewPaymentAction {
    data class KeypadButtonPressed(val keypadButtonType: KeypadButtonType) : NewPaymentAction
    data class KeypadButtonLongPressed(val keypadButtonType: KeypadButtonType) : NewPaymentAction
}
