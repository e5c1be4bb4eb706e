/*
 * Holds the upload-document screen's state as one immutable value, to be changed by copy rather
 * than in place. A default instance shows no loading, sheets, banners or dialogs, and starts with
 * the document status as TO_BE_UPLOADED.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload

import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.customer.utils.PdfMimeTypeProvider

internal data class UploadReimbursementDocumentState(
    val isLoading: Boolean = false,
    val showUploadDocumentBottomSheet: Boolean = false,
    val showSelfDeclarationEntryPoint: Boolean = false,
    val showInformativeBanner: Boolean = false,
    val showDeleteAlertDialog: Boolean = false,
    val uploadStatus: UploadDocumentStatus = UploadDocumentStatus.TO_BE_UPLOADED,
    val title: String = "",
    val subtitle: String = "",
    val documentName: String = "",
    val filePickerMimeType: String = PdfMimeTypeProvider.getMimeType(),
    val galleryPickerMimeType: String = "image/*",
    val showIncompleteSelfDeclarationAlert: Boolean = false,
)
