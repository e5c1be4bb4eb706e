/*
 * Holds one keypad button type, so a long press sends KeypadButtonLongPressed for that type to the
 * activity's base payment view model.
 */
package com.ralvivel.consumer.giftcards.payment

import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType

internal class KeypadLongPressedHandler(
    private val activity: GiftCardPaymentActivity,
    private val type: KeypadButtonType,
) {

    operator fun invoke() {
        activity.basePaymentViewModel.onUser(
            NewPaymentAction.KeypadButtonLongPressed(type = type)
        )
    }
}
