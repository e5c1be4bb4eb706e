/*
 * Supplies view model creation extras: the caller's producer result when one is given, otherwise
 * the activity's defaults.
 */
package com.ralvivel.consumer.giftcards.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class GiftCardPaymentViewModelCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback runs only when extrasProducer is null, because the producer's own return
        // type is non-null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
