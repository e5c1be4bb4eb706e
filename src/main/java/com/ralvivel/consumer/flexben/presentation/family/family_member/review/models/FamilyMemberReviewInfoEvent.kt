/*
 * Declares one event kind with no payload: navigating to the beneficiaries list.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.review.models

sealed interface FamilyMemberReviewInfoEvent {
    data object NavigateToBeneficiariesList : FamilyMemberReviewInfoEvent
}
