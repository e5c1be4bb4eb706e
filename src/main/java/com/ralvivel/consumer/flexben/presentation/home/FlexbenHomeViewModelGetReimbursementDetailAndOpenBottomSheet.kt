/*
 * Fetches a reimbursement's details and opens the detail bottom sheet with them; blank ids are
 * skipped.
 */
package com.ralvivel.consumer.flexben.presentation.home

private suspend fun FlexbenHomeViewModel.getReimbursementDetailAndOpenBottomSheet(reimbursementId: String) {
    if (reimbursementId.isNotBlank()) {
        openDetailReimbursementBottomSheet(
            flexbenRepository.getReimbursementDetails(reimbursementId)
        )
    }
}
