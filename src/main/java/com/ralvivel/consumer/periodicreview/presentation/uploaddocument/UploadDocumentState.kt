/*
 * Screen state whose defaults give a hidden contact-us bottom sheet and no document options to
 * pick.
 */
package com.ralvivel.consumer.periodicreview.presentation.uploaddocument

import com.ralvivel.consumer.periodicreview.presentation.uploaddocument.model.DocumentTypeItem

data class UploadDocumentState(
    val showContactUsBottomSheet: Boolean = false,
    val options: List<DocumentTypeItem> = emptyList(),
)
