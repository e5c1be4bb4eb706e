/*
 * Fixed to one KeypadButtonType at construction; each invoke reports a KeypadButtonPressed action
 * for it to basePaymentViewModel.onUser, so different buttons need different instances.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType

internal class BasePaymentActivityKeypadButtonPressed(
    private val activity: BasePaymentActivity,
    private val button: KeypadButtonType
) {
    operator fun invoke() {
        activity.basePaymentViewModel.onUser(
            NewPaymentAction.KeypadButtonPressed(button)
        )
    }
}
