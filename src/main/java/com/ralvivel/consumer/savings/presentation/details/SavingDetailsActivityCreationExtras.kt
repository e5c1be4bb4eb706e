/*
 * Supplies CreationExtras for building a ViewModel, using the optional producer's result when
 * present and the activity's defaults otherwise.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class SavingDetailsActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer gives null here, which selects the defaults.
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
