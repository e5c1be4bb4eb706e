/*
 * Supplies view-model creation extras, preferring a producer given by the caller and otherwise
 * using the activity's defaults.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AddMoneyPaymentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * Falls back only when no producer was passed; a producer's result is used as it is.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
