/*
 * Fetches a transaction's detail and opens the reimbursement detail bottom sheet; only empty ids
 * are skipped.
 */
package com.ralvivel.consumer.flexben.presentation.home

private suspend fun FlexbenHomeViewModel.getTransactionDetailAndOpenBottomSheet(transactionId: String) {
    if (transactionId.isNotEmpty()) {
        openDetailReimbursementBottomSheet(
            flexbenRepository.getFlexbenTransactionDetail(transactionId)
        )
    }
}
