/*
 * Exposes the activity's ViewModelStore as a function value, so ViewModels resolved through it are
 * scoped to this activity.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class BudgetRulesStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
