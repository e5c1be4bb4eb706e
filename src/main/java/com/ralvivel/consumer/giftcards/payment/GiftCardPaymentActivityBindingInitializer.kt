/*
 * Inflates the gift card payment view binding from the held activity's layout inflater, exposed as
 * a no-argument function.
 */
package com.ralvivel.consumer.giftcards.payment

import android.app.Activity

import androidx.viewbinding.ViewBinding

import com.ralvivel.consumer.giftcards.databinding.ActivityGiftCardPaymentBinding

class GiftCardPaymentActivityBindingInitializer(
    private val activity: Activity,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Each call inflates a new binding, since nothing is cached here.
        return ActivityGiftCardPaymentBinding.inflate(activity.layoutInflater)
    }
}
