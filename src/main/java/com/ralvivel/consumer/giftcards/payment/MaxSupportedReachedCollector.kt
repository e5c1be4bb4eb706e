/*
 * On each Unit emission, passes onMaxSupportedReached the activity's current amount as a
 * BigDecimal, a shake error animation and the base maximum payment limit, then vibrates.
 */
package com.ralvivel.consumer.giftcards.payment

import android.view.animation.TranslateAnimation
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

internal class MaxSupportedReachedCollector(
    private val activity: GiftCardPaymentActivity,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        activity.onMaxSupportedReached(
            amount = BigDecimal.valueOf(activity.amount),
            translateAnimation = activity.shakeError(),
            maxPaymentLimit = BasePaymentActivity.MAX_PAYMENT_LIMIT,
        )
        // The vibration runs after the limit handling, once for each emission.
        activity.vibrateForError()
    }
}
