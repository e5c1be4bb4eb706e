/*
 * Wraps the activity's default ViewModelProvider.Factory in a function value, reading it on each
 * invocation rather than capturing it at construction.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class BudgetRulesFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
