/*
 * Each call returns the given activity's default ViewModelProvider.Factory, wrapped as a function
 * value that a ViewModel lookup can call when it builds an instance.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory].
 */
internal class MealVouchersActivitiesDefaultFactoryProducer(
    private val thisViewModels: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (thisViewModels.defaultViewModelProviderFactory)
    }
}
