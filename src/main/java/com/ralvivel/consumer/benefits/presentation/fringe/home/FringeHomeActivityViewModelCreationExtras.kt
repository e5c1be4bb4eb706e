/*
 * Supplies CreationExtras for view model creation: the given producer's result when a producer was
 * passed, otherwise the activity's default extras.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FringeHomeActivityViewModelCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
