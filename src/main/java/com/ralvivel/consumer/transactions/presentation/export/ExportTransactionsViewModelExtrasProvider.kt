/*
 * Returns a lambda that gives the supplied producer's extras, or the activity's
 * defaultViewModelCreationExtras when the producer is null.
 */
package com.ralvivel.consumer.transactions.presentation.export

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

fun ComponentActivity.ExportTransactionsViewModelExtrasProvider(
    extrasProducer: (() -> CreationExtras)?,
) = {
    extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras
}
