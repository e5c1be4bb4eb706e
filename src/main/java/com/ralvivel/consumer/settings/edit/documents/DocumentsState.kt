/*
 * Possible screen states: loading, a reached document step, an error with an optional cause, or a
 * photo update.
 */
package com.ralvivel.consumer.settings.edit.documents

import com.ralvivel.consumer.settings.enums.DocumentStep
import java.io.File

sealed interface DocumentsState {
    data class Success(val step: DocumentStep) : DocumentsState
    data class Error(val error: Throwable? = null) : DocumentsState
    data object Loading : DocumentsState
    /**
     * file2 defaults to null, so a one-photo update needs only file1 and picConfirmed.
     */
    data class UpdatePhoto(val file1: File, val file2: File? = null, val picConfirmed: Int) : DocumentsState
}
