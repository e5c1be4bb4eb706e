package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] from [extrasProducer], falling back to the
 * activity's default creation extras.
 */
internal class MealVouchersActivitiesCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer wins outright; its extras are never merged with the activity
        // defaults.
        return (extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras)
    }
}
