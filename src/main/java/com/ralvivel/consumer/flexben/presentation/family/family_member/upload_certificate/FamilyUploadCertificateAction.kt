/*
 * Closed set of inputs the certificate upload flow can receive, so a handler using `when` must
 * cover each case; some carry the picked files, camera flag or beneficiary.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate

import android.net.Uri
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary

sealed interface FamilyUploadCertificateAction {
    data object Init : FamilyUploadCertificateAction
    data class NextButtonClicked(val flexbenBeneficiary: FlexbenBeneficiary?) : FamilyUploadCertificateAction
    /**
     * `fromCamera` defaults to false, so only a capture from the camera needs to set it.
     */
    data class FileSelected(val file: Uri, val fromCamera: Boolean = false) : FamilyUploadCertificateAction
    /**
     * The uri is nullable, so a clear request may name no folder.
     */
    data class ClearFolder(val uri: Uri?) : FamilyUploadCertificateAction

    data object UploadFileClicked : FamilyUploadCertificateAction
    data object DeleteFile : FamilyUploadCertificateAction
    data object DismissBottomSheet : FamilyUploadCertificateAction
    data object CameraClicked : FamilyUploadCertificateAction
    /**
     * Carries every selected image at once, and the list may be empty.
     */
    data class GalleryPhotosSelected(val images: List<Uri>) : FamilyUploadCertificateAction
}
