/*
 * Scopes the documents view model to the activity's own view model store.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

@PublishedApi
internal class DocumentsViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
