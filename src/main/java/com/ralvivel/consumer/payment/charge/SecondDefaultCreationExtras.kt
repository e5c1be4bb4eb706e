/*
 * Produces CreationExtras by the same rule as DefaultCreationExtras: the supplied producer comes
 * first, and the activity's default extras are used otherwise.
 */
package com.ralvivel.consumer.payment.charge

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

 class SecondDefaultCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise =
            extrasProducer ?: {activity.defaultViewModelCreationExtras }

        // When the producer exists but returns null, the activity's default extras are still
        // returned, so this method never returns null.
        return factoryPromise.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
