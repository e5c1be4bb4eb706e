/*
 * Produces the CreationExtras for building a ViewModel, preferring a caller-supplied producer over
 * the activity's defaults.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only a null producer falls back to the activity's default extras, because the producer's
        // result is never null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
