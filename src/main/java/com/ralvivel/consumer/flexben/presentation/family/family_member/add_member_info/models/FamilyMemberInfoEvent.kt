/*
 * Lists one-off events sent back to the UI. Navigation events carry the beneficiary as a JSON
 * string; the object events signal showing or dismissing the bottom sheet and showing the picker.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models

sealed interface FamilyMemberInfoEvent {
    data class NavigateToUploadCertificate(val beneficiaryJson: String) : FamilyMemberInfoEvent
    data class NavigateToReviewMemberInfo(val beneficiaryJson: String) : FamilyMemberInfoEvent
    data object ShowBottomSheet : FamilyMemberInfoEvent
    data object DismissBottomSheet: FamilyMemberInfoEvent
    data object ShowPickerData: FamilyMemberInfoEvent
}
