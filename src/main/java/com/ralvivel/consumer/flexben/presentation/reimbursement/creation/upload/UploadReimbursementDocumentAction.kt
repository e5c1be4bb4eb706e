/*
 * Models each user input the reimbursement document upload screen can raise as a sealed interface,
 * so a `when` over it can cover every case without an else branch. Most cases are payload-free
 * data objects; only the file-selection cases carry data.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload

import android.net.Uri

sealed interface UploadReimbursementDocumentAction {
    data object ClickLearnMore : UploadReimbursementDocumentAction
    data object Init : UploadReimbursementDocumentAction
    data object ShowUploadDocumentBottomSheet : UploadReimbursementDocumentAction
    data object HideUploadDocumentBottomSheet : UploadReimbursementDocumentAction
    data object OnCameraClick : UploadReimbursementDocumentAction
    data object OnNextClick : UploadReimbursementDocumentAction
    data object OnBackClick : UploadReimbursementDocumentAction
    data object OnCancelDocumentDeletion : UploadReimbursementDocumentAction
    data object OnConfirmDocumentDeletion : UploadReimbursementDocumentAction
    data object OnConfirmSelfDeclarationIncomplete : UploadReimbursementDocumentAction
    data object OnCancelSelfDeclarationIncomplete : UploadReimbursementDocumentAction
    data object DeleteDocument : UploadReimbursementDocumentAction
    /**
     * Carries exactly one `Uri`, while `GalleryFileSelected` carries a `List` that may hold
     * several or, since nothing here rejects it, none.
     */
    data class FileSelected(val file: Uri) : UploadReimbursementDocumentAction
    data class GalleryFileSelected(val files: List<Uri>) : UploadReimbursementDocumentAction
    data object OnSelfDeclarationClick : UploadReimbursementDocumentAction
}
