/*
 * Models the review screen's single user action: confirming a reimbursement, identified by its id.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models

sealed interface ReimbursementReviewInfoAction {

    data class ConfirmButtonPressed(val reimbursementId: String) : ReimbursementReviewInfoAction
}
