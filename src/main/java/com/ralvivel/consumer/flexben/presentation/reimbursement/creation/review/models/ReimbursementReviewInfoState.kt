/*
 * Immutable review screen state with summary table rows, the reimbursement id and a loading flag,
 * each defaulting to empty or false.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models

import com.ralvivel.shared.flexben.ui.models.SummaryTableItem

internal data class ReimbursementReviewInfoState(
    val tableItems: List<SummaryTableItem> = emptyList(),
    val reimbursementId: String = "",
    val isLoading: Boolean = false,
)
