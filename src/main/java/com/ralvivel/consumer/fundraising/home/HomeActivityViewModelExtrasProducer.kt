/*
 * Supplies CreationExtras for a view model: the given producer's result when one is passed,
 * otherwise the activity's default creation extras.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class HomeActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
