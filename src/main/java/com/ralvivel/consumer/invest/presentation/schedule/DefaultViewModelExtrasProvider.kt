/*
 * Supplies CreationExtras for view model creation, preferring the optional producer and falling
 * back to the activity's defaults.
 */
package com.ralvivel.consumer.invest.presentation.schedule

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback applies only when extrasProducer is null, since a given producer returns a
        // non-null value.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
