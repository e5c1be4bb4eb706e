/*
 * Inputs to the documents screen: a picked photo for a document type, or an update request.
 */
package com.ralvivel.consumer.settings.edit.documents

sealed interface DocumentsAction {
    data class PhotoSelected(val docType: String, val picConfirmed: Int) : DocumentsAction
    data object Update : DocumentsAction
}
