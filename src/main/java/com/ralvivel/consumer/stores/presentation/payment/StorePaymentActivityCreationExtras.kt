/*
 * Supplies ViewModel creation extras lazily: the caller's producer result when a producer is
 * given, otherwise the activity's default creation extras.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class StorePaymentActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
