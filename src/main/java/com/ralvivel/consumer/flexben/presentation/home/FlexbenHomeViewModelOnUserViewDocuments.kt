/*
 * Handles a view-documents click: tracks which section it came from, raises a loading flag while
 * the selected transaction's reimbursement documents are fetched and downloaded, then sends a
 * navigation event with the files and a localized title.
 */
package com.ralvivel.consumer.flexben.presentation.home

import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeAction
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeEvent
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeState
import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.flow.update

private suspend fun FlexbenHomeViewModel.onUserViewDocuments(action: FlexbenHomeAction) {
    // The cast throws for any other action type, so only ViewDocumentsClicked may be routed here.
    if ((action as FlexbenHomeAction.ViewDocumentsClicked).reimbursementSection) {
        analytics.trackReimbursementViewDocumentsFromReimbursement()
    } else
        analytics.trackReimbursementViewDocumentsFromFlexben()
    _uiState.update {
        it.copy(showReimbursementDetail = true)
    }

    val action = try {
        val reimbursementDetail =
            flexbenRepository.getReimbursementDocuments(
                uiState.value.selectedTransaction?.reimbursementId ?: ""
            )
        downloadAllFilesFromDocuments(reimbursementDetail)
    } finally {
        _uiState.update {
            it.copy(showReimbursementDetail = false)
        }
    }
    _events.send(
        FlexbenHomeEvent.NavToViewDocuments(
            files = action,
            title = appContext.getString(R.string.plans_documents_title)
        )
    )
}
