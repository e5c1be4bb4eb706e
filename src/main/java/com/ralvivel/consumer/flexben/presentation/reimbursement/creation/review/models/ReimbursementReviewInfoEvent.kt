/*
 * Events the review screen emits; the only one asks to navigate home with the reimbursement id.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models

sealed interface ReimbursementReviewInfoEvent {

    data class NavigateToHome(
        val reimbursementId: String,
    ) : ReimbursementReviewInfoEvent
}
