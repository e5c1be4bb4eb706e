/*
 * Supplies CreationExtras for building the loyalty payment view model: the given producer's result
 * when one was passed.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class LoyaltyPaymentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With a null extrasProducer, the activity's defaults are read fresh on every call.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
