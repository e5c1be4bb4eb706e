/*
 * Holds one keypad button type, so a tap sends KeypadButtonPressed for that type to the activity's
 * base payment view model.
 */
package com.ralvivel.consumer.giftcards.payment

import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType

internal class KeypadPressedHandler(
    private val activity: GiftCardPaymentActivity,
    private val type: KeypadButtonType,
) {

    operator fun invoke() {
        activity.basePaymentViewModel.onUser(
            NewPaymentAction.KeypadButtonPressed(type = type)
        )
    }
}
