/*
 * Collects the view model's UI state and paged order confirmations, handles navigation events by
 * starting activities, and hands the state plus the view model's onUser callback to
 * DocumentsDetailsContent.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import java.io.Serializable

class DocumentsScreenContent(
    private val activity: DocumentsDetailsActivity,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
        // Collected here and passed down, so the order confirmation list reads these paged items
        // rather than a list from the state.
        val orderConfirmations = activity.viewModel.orderConfirmations.collectAsLazyPagingItems()

        activity.viewModel.events.CollectEventsWithLifecycle { event ->
            when (event) {
                is DocumentsEvent.NavigateToDocumentsPeriodSelector -> {
                    val intent =
                        activity.junction.invest.documentPeriodSelector.apply {
                            // The receiving screen must read this extra under the same key as a
                            // Serializable. The cast throws at runtime if the document type is not
                            // Serializable.
                            putExtra("TYPE_SECTION_DOCUMENTS", event.documentType as Serializable)
                            putExtra("SAVING_ID", event.savingId)
                        }
                    activity.startActivity(intent)
                }
                is DocumentsEvent.NavigateToViewDocument -> activity.startActivity(
                    ReceiptPdfReaderActivity.newIntent(
                        context = activity,
                        title = event.fileName,
                        bytes = event.file,
                    ),
                )
            }
        }
        activity.DocumentsDetailsContent(
            uiState = uiState,
            orderConfirmations = orderConfirmations,
            onUser = activity.viewModel::onUser,
        )
    }
}
