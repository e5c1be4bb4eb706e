package com.ralvivel.consumer.fundraising.contribute

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The fallback applies only when the producer itself is null, because its result is non-null.
     */
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is given
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
