/*
 * Supplies ViewModel creation extras lazily, using the given producer when one is set and
 * otherwise the activity's default extras at call time.
 */
package com.ralvivel.consumer.invest.presentation.transactions

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
