package com.ralvivel.consumer.fundraising.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    // Falls back to the activity's default extras when no producer is given or it yields null
    override fun invoke(): CreationExtras {
        // For example, a producer that returns null still yields the activity's extras, never
        // null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
