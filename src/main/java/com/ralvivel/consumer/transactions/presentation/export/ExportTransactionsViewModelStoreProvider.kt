/*
 * Returns a lambda that yields the activity's ViewModelStore when invoked.
 */
package com.ralvivel.consumer.transactions.presentation.export

import androidx.activity.ComponentActivity

fun ComponentActivity.ExportTransactionsViewModelStoreProvider() = { this.viewModelStore }
