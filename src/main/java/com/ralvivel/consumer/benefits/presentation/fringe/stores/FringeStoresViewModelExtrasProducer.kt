/*
 * Supplies CreationExtras for creating view models: the given producer's result when one is set,
 * otherwise the activity's default extras.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FringeStoresViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
