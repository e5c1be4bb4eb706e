/*
 * Builds the body of the documents details screen as a lambda that takes the scaffold's inner
 * padding and picks one list by the state's document type. Order confirmations come from the paged
 * source passed in. Financial and fund documents come from the list held in the state.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.invest.presentation.documents.documents.components.EmptyDocumentsState

internal fun DocumentsDetailsActivity.DocumentsDetailsContentSlot(
    uiState: DocumentsState,
    orderConfirmations: LazyPagingItems<UiDocument>,
): @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Shared by every list so that a tap on any row reaches the view model as the same
        // DocumentClicked action.
        val onDocumentClick = { document: UiDocument ->
            viewModel.onUser(DocumentsUserAction.DocumentClicked(document))
        }

        when (uiState.documentType) {
            UiDocumentType.ORDER_CONFIRMATIONS -> OrderConfirmationList(
                loadingDocumentId = uiState.loadingDocumentId,
                documents = orderConfirmations,
                onDocumentClick = onDocumentClick,
            )
            // Only financial documents set noPadding to true, while fund documents use the same
            // list with it false. Any other type falls through to the empty state.
            UiDocumentType.FINANCIAL_DOCUMENTS, UiDocumentType.FUND_DOCUMENTS -> DocumentList(
                documents = uiState.documents,
                noPadding = uiState.documentType == UiDocumentType.FINANCIAL_DOCUMENTS,
                isLoading = uiState.isLoading,
                onDocumentClick = onDocumentClick,
            )
            else -> EmptyDocumentsState()
        }
    }
}
