/*
 * Each call returns the given activity's ViewModelStore, so a ViewModel lookup keeps its instances
 * in the activity's store, which survives configuration changes.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore].
 */
internal class MealVouchersActivitiesViewModelStoreProducer(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (thisViewModels.viewModelStore)
    }
}
