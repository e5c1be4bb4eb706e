/*
 * Screen state: the loading and error-dialog flags, plus the downloaded file.
 */
package com.ralvivel.consumer.invest.presentation.documents.document_viewer

import java.io.File

data class DocumentViewerState(
    val isLoading: Boolean = false,
    val showErrorDialog: Boolean = false,
    val file: File? = null
)
