/*
 * Supplies creation extras for the documents view model: the caller's producer when one is given,
 * otherwise the activity's default extras.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

@PublishedApi
internal class DocumentsViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
