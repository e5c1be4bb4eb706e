/*
 * Immutable snapshot of upload data, replaced by copying with changed fields.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate

import android.net.Uri
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.customer.utils.PdfMimeTypeProvider
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary

/**
 * Starts in TO_BE_UPLOADED with no file; `selectedFileName` is nullable, and the default PDF MIME
 * type is fetched whenever none is passed.
 */
data class FamilyUploadCertificateState(
    val isLoading: Boolean = false,
    val flexbenBeneficiary: FlexbenBeneficiary? = null,
    val selectedUriFile: Uri? = null,
    val selectedFileName: String? = "",
    val uploadStatus: UploadDocumentStatus = UploadDocumentStatus.TO_BE_UPLOADED,
    val filePickerMimeType: String = PdfMimeTypeProvider.getMimeType(),
    val galleryPickerMimeType: String = "image/*",
)
