/*
 * Supplies the activity's default view model factory when the documents view model is created.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal class DocumentsViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
