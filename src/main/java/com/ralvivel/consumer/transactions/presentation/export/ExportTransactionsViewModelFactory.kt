/*
 * Returns a lambda that yields the activity's default view model factory.
 */
package com.ralvivel.consumer.transactions.presentation.export

import androidx.activity.ComponentActivity

fun ComponentActivity.ExportTransactionsViewModelFactory() = { defaultViewModelProviderFactory }
