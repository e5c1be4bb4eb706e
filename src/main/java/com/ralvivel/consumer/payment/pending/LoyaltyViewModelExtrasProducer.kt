/*
 * Supplies CreationExtras for building a view model: the given producer's result when one was
 * passed, otherwise the activity's default creation extras.
 */
package com.ralvivel.consumer.payment.pending

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LoyaltyViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
