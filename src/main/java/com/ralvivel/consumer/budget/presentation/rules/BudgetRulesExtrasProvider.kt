/*
 * Supplies ViewModel CreationExtras as a function value.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class BudgetRulesExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The activity defaults apply only when no producer was given, and a producer's result is
        // used as it is.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
