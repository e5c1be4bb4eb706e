/*
 * One-off signals for the collector: navigation targets and bottom sheet visibility.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate

sealed interface FamilyUploadCertificateEvent {
    /**
     * The beneficiary travels as a String, not the model object.
     */
    data class NavigateToReview(val flexbenBeneficiary: String) : FamilyUploadCertificateEvent
    data object ShowBottomSheet : FamilyUploadCertificateEvent
    data object HideBottomSheet : FamilyUploadCertificateEvent
    data object NavigateToCamera : FamilyUploadCertificateEvent
}
