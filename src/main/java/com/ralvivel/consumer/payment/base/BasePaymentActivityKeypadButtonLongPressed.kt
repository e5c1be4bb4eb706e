/*
 * Holds one KeypadButtonType; each invoke sends KeypadButtonLongPressed for that button to
 * basePaymentViewModel.onUser, so a separate instance is needed per button.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType

internal class BasePaymentActivityKeypadButtonLongPressed(
    private val activity: BasePaymentActivity,
    private val button: KeypadButtonType
) {
    operator fun invoke() {
        activity.basePaymentViewModel.onUser(
            NewPaymentAction.KeypadButtonLongPressed(button)
        )
    }
}
