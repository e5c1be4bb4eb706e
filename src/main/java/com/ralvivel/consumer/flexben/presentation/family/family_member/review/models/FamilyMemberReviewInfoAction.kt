/*
 * Declares the review screen's one user action, confirming, which carries the beneficiary's id.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.review.models

sealed interface FamilyMemberReviewInfoAction {
    data class ConfirmButtonPressed(val beneficiaryId: String) : FamilyMemberReviewInfoAction
}
