/*
 * Supplies CreationExtras for creating the view model. It calls the given producer when there is
 * one and otherwise returns the activity's default creation extras.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
