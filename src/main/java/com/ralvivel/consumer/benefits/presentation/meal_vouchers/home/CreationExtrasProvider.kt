/*
 * Supplies view model CreationExtras as a function object.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The given producer always wins; activity defaults are used only when none was given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
