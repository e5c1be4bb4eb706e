/*
 * Immutable UI snapshot for the self-declaration screen. Its defaults describe an idle start:
 * nothing loading or downloading, the document still to be uploaded and no bottom sheet shown.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration

import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.customer.utils.PdfMimeTypeProvider

internal data class SelfDeclarationState(
    val isLoading: Boolean = false,
    val isDownloading: Boolean = false,
    val uploadStatus: UploadDocumentStatus = UploadDocumentStatus.TO_BE_UPLOADED,
    val downloadDone: Boolean = false,
    val showUploadDocumentBottomSheet: Boolean = false,
    val filePickerMimeType: String = PdfMimeTypeProvider.getMimeType(),
    val galleryPickerMimeType: String = "image/*",
)
