/*
 * Holds immutable UI state for the ID upload screen: a loading flag, upload status for two sides,
 * bottom sheet visibility and the MIME types the pickers use.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id

import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.customer.utils.PdfMimeTypeProvider

/**
 * Every field has a default, so UploadIdState() gives the starting screen: not loading, both
 * statuses TO_BE_UPLOADED, sheet hidden.
 */
data class UploadIdState(
    val isLoading: Boolean = false,
    val uploadStatus: Pair<UploadDocumentStatus, UploadDocumentStatus> =
        Pair(UploadDocumentStatus.TO_BE_UPLOADED, UploadDocumentStatus.TO_BE_UPLOADED),
    val showUploadDocumentBottomSheet: Boolean = false,
    val filePickerMimeType: String = PdfMimeTypeProvider.getMimeType(),
    val galleryPickerMimeType: String = "image/*",
)
