/*
 * Supplies CreationExtras for view model creation: the caller's producer when one was given,
 * otherwise the activity's default creation extras.
 */
package com.ralvivel.consumer.payment.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity):
    (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
